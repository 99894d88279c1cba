/*
 * Payment providers that Gson can read; the only mapped value is "QIWI".
 */
package com.redmadrobot.data.entity.fasten.bank_card

import com.google.gson.annotations.SerializedName

enum class NWPaymentProvider {
    @SerializedName("QIWI") QIWI;
}
