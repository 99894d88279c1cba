package com.redmadrobot.domain.order.model

import java.io.Serializable

/**
 * What the order uses that a tariff lacks (see CreateOrderInteractor.getTariffOption): each flag
 * set is a change the rider must confirm before switching to that tariff.
 */
data class TariffOption(
    val isNeedPreOrderCheck: Boolean,
    val isNeedOrderForSmbElseCheck: Boolean,
    val isNeedChildSeatCheck: Boolean,
    val isNeedAnimalCheck: Boolean,
    val isNeedTableCheck: Boolean,
    val isNeedNoSmokeCheck: Boolean,
    val isNeedReceiptCheck: Boolean,
    val isNeedMoneyChangeCheck: Boolean,
    val isNeedYellowNumbersCheck: Boolean,
    val isNeedForeignerCheck: Boolean,
    val isLuggageCheck: Boolean,
    val isPaymentSberbankCheck: Boolean,
    val isPaymentCorpCardCheck: Boolean,
    val isPaymentBankCardCheck: Boolean
) : Serializable {
    fun isPreorder() = isNeedPreOrderCheck
    fun isByHour() = isNeedOrderForSmbElseCheck
    fun isChildSeat() = isNeedChildSeatCheck
    fun isAnimal() = isNeedAnimalCheck
    fun isTable() = isNeedTableCheck
    fun isNoSmoke() = isNeedNoSmokeCheck
    fun isReceipt() = isNeedReceiptCheck
    fun isMoneyChange() = isNeedMoneyChangeCheck
    fun isYellowNumbers() = isNeedYellowNumbersCheck
    fun isForeigner() = isNeedForeignerCheck
    fun isLuggage() = isLuggageCheck
    fun isSberbankPayment() = isPaymentSberbankCheck
    fun isCorpCardPayment() = isPaymentCorpCardCheck
    fun isBankCardPayment() = isPaymentBankCardCheck

    /**
     * True when switching to the tariff changes at least one option, so the rider must confirm.
     */
    fun isAvailable() = isNeedPreOrderCheck || isNeedOrderForSmbElseCheck || isNeedChildSeatCheck ||
        isNeedAnimalCheck || isNeedTableCheck || isNeedNoSmokeCheck || isNeedReceiptCheck ||
        isNeedMoneyChangeCheck || isNeedYellowNumbersCheck || isNeedForeignerCheck || isLuggageCheck ||
        isPaymentSberbankCheck || isPaymentCorpCardCheck || isPaymentBankCardCheck
}
