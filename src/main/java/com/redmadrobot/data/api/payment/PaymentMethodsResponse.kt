/*
 * Gson model of a payment-methods reply: the list of bank cards plus the default_method string,
 * each left null when the JSON omits it.
 */
package com.redmadrobot.data.api.payment

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.fasten.bank_card.NWFastenBankCard

class PaymentMethodsResponse {

    @SerializedName("payment_methods")
    val paymentMethods: List<NWFastenBankCard>? = null

    @SerializedName("default_method")
    val defaultMethod: String? = null
}
