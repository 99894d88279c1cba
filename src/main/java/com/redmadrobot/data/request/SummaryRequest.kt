/*
 * Carries phone, application and platform strings, each of them nullable, as a summary request
 * body.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class SummaryRequest(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("application") private val application: String?,
    @SerializedName("platform") private val platform: String?
)
