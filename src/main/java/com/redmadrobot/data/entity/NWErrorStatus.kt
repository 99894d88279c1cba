/*
 * Gson reads a JSON error object into nullable error code and message fields.
 */
package com.redmadrobot.data.entity

import com.google.gson.annotations.SerializedName

class NWErrorStatus(
    @SerializedName("error_code") val errorCode: String?,
    @SerializedName("message") val message: String?
)
