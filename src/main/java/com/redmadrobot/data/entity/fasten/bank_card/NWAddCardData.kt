/*
 * Gson-mapped payload for adding a card: a payment method nonce and a card name, plus optional
 * device, country, provider and transaction fields.
 */
package com.redmadrobot.data.entity.fasten.bank_card

import com.google.gson.annotations.SerializedName

/**
 * All properties are var except the three transaction fields. isDefault has a default of false, so
 * Kotlin callers may omit it and it is then serialized as false.
 */
class NWAddCardData(@SerializedName("payment_method_nonce") var nonce: String,
                       @SerializedName("payment_name") var cardName: String,
                       @SerializedName("device_data") var deviceData: String?,
                       @SerializedName("country_code") var countryCode: String?,
                       @SerializedName("is_default") var isDefault: Boolean = false,
                       @SerializedName("provider") var provider: String?,
                             @SerializedName("transaction_id") val transactionId: String?,
                             @SerializedName("transaction_status") val transactionStatus: String?,
                             @SerializedName("payment_method_hash") val paymentMethodHash: String?)
