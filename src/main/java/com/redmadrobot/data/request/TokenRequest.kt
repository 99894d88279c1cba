/*
 * Sends a single nullable token string under the key token.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class TokenRequest(
    @SerializedName("token") private val token: String?
)
