package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

/**
 * @param type Payment method type.
 * @param name Payment name.
 * @param token Payment token.
 */
class NWFastenPayment(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("token") val token: String?
)
