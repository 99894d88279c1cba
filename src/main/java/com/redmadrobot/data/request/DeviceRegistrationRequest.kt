/*
 * Body for registering a device with phone, token, apps_flyer_id and app_id; each is nullable, so
 * any of them may be absent.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class DeviceRegistrationRequest(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("token") private val token: String?,
    @SerializedName("apps_flyer_id") private val appsFlyerId: String?,
    @SerializedName("app_id") private val appId: String?
)
