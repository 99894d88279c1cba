/*
 * Request body that Gson writes out, using the SerializedName keys rather than the Kotlin property
 * names.
 */
package com.redmadrobot.data.payment

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so only Gson can read them, which it does through reflection;
 * cardName is null and opcode is 52 unless the caller sets them.
 */
class CardPaymentRequest(
    @SerializedName("pan")
    private val pan: String,
    @SerializedName("expiry")
    private val expiry: String,
    @SerializedName("cvv2")
    private val cvv2: String,
    @SerializedName("card_name")
    private val cardName: String? = null,
    @SerializedName("txn_token")
    private var txnToken: String,
    @SerializedName("opcode")
    private val opcode: Int = 52
)
