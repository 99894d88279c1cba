/*
 * Gson model of a status object; the JSON key status fills the nullable code.
 */
package com.redmadrobot.data.entity

import com.google.gson.annotations.SerializedName

data class NWStatus(
    @SerializedName("status") val code: Int?,
    @SerializedName("message") val message: String?
)
