/*
 * Feedback body in which city, platform, both versions, user name and description are required
 * strings and only userPhone may be null; cityId goes out as city and name as user_name.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class FeedbackRequest(
    @SerializedName("city") private val cityId: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("platform_version") private val platformVersion: String,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("user_phone") private val userPhone: String?,
    @SerializedName("user_name") private val name: String,
    @SerializedName("description") private val description: String
)
