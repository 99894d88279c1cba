package com.redmadrobot.data.entity.bank_card

import com.google.gson.annotations.SerializedName

/**
 * Модель карт пользователя
 */
data class NWBankCard(
    @SerializedName("cardMask") val cardMask: String?,
    @SerializedName("cardType") val cardType: NWBankCardType?
)
