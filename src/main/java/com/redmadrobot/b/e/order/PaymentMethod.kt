/*
 * Payment methods with numeric ids; isBankCard is true only for BANK_CARD.
 */
package com.redmadrobot.b.e.order

/**
 * Тип оплаты.
 */
enum class PaymentMethod(val id: Int) {
    CASH(0),
    SBERBANK(1),
    CORP_CARD(2),
    BANK_CARD(3);

    fun isBankCard(): Boolean = this == BANK_CARD
}
