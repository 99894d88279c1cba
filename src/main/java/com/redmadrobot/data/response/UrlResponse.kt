/*
 * Holds the single url string from a response; it is null when the key is missing.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class UrlResponse {
    @SerializedName("url")
    var url: String? = null
        private set
}
