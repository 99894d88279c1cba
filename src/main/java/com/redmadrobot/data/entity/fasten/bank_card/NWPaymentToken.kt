/*
 * Gson-mapped client payment token, read from "payment_method_token" and tagged with its provider.
 */
package com.redmadrobot.data.entity.fasten.bank_card

import com.google.gson.annotations.SerializedName

class NWPaymentToken(@SerializedName("payment_method_token") val clientToken: String,
                     @SerializedName("provider") val provider: NWPaymentProvider)
