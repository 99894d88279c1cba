/*
 * Gson model of a transaction result, where the id and status default to 0 and the card token and
 * hash to null when missing.
 */
package com.redmadrobot.data.api.payment

import com.google.gson.annotations.SerializedName

class TransactionResult {

    @SerializedName("txn_id")
    val txnId: Long = 0

    @SerializedName("txn_status")
    val txnStatus: Int = 0

    @SerializedName("card_token")
    val cardToken: String? = null

    @SerializedName("card_hash")
    val cardHash: String? = null
}
