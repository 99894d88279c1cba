/*
 * Gson maps master_card, visa, mir and maestro to these constants; an unknown value becomes null.
 */
package com.redmadrobot.data.entity.bank_card

import com.google.gson.annotations.SerializedName

/**
 * Типы банковских карт
 */
enum class NWBankCardType {
    @SerializedName("master_card") MASTERCARD,
    @SerializedName("visa") VISA,
    @SerializedName("mir") MIR,
    @SerializedName("maestro") MAESTRO
}
