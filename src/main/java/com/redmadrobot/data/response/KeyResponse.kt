/*
 * Carries the single key string of a response; it is null when absent.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class KeyResponse {
    @SerializedName("key")
    var key: String? = null
        private set
}
