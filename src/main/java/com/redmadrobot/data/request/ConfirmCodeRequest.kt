/*
 * Pairs a phone with the code as an Int, so the code goes out as a JSON number.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class ConfirmCodeRequest(
    @SerializedName("phone") private val phone: String,
    @SerializedName("code") private val code: Int
)
