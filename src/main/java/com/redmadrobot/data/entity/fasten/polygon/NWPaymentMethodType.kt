package com.redmadrobot.data.entity.fasten.polygon

import com.google.gson.annotations.SerializedName

enum class NWPaymentMethodType {
    /**
     * Gson matches these names case-sensitively, so only the exact strings "CasH" and "Cash" map to CASH.
     */
    @SerializedName(value = "CasH", alternate = ["Cash"])
    CASH,

    @SerializedName("CreditCard")
    CREDIT_CARD,

    @SerializedName("ApplePay")
    APPLE_PAY
}
