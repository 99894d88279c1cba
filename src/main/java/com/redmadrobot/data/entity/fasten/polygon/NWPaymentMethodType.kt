package com.redmadrobot.data.entity.fasten.polygon

import com.google.gson.annotations.SerializedName

enum class NWPaymentMethodType {
    /**
     * Gson matches this name case-sensitively, so only the exact string "CasH" maps to CASH.
     */
    @SerializedName("CasH")
    CASH,

    @SerializedName("CreditCard")
    CREDIT_CARD,

    @SerializedName("ApplePay")
    APPLE_PAY
}
