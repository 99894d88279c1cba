/*
 * Reads the integer eta value from a response; it stays null when the key is absent.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class EtaResponse {
    @SerializedName("eta")
    var eta: Int? = null
        private set
}
