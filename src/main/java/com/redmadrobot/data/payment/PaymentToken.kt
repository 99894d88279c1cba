/*
 * Payment token with an optional name, written out by Gson under its SerializedName keys.
 */
package com.redmadrobot.data.payment

import com.google.gson.annotations.SerializedName

/**
 * isDefault is true unless the caller passes false.
 */
class PaymentToken(
    @SerializedName("payment_name")
    private val paymentName: String?,
    @SerializedName("payment_token")
    private val token: String,
    @SerializedName("is_default")
    private val isDefault: Boolean = true
)
