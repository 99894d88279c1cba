/*
 * Gson-mapped saved bank card that holds holder and owner details, a token, card data and the
 * payment provider the card belongs to.
 */
package com.redmadrobot.data.entity.fasten.bank_card

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared non-null, and provider goes through NWPaymentProvider, so only the JSON
 * value "QIWI" has a matching constant.
 */
class NWFastenBankCard(@SerializedName("cardholder_name") val cardHolderName: String,
                       @SerializedName("token") val token: String,
                       @SerializedName("customer_id") val customerId: String,
                       @SerializedName("payment_method_type") val cardType: String,
                       @SerializedName("expiration_date") val expirationDate: String,
                       @SerializedName("last4") val lastFourDigits: String,
                       @SerializedName("name") val name: String,
                       @SerializedName("email") val email: String,
                       @SerializedName("provider") val paymentProvider: NWPaymentProvider)
