/*
 * Sends the client build to the server together with a fixed client type.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class ClientInfoRequest(
    @SerializedName("client_build") private val version: String
) {
    /**
     * Set in the class body, not taken as a parameter, so every instance sends this same value.
     */
    @SerializedName("client_type")
    private val clientType = "rider-vezet/android"
}
