/*
 * Implemented by a parent fragment to receive the card whose deletion was confirmed, with its
 * position.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.taxi.payment.BankCard

/**
 * Обработчик подтверждения удаления карты.
 */
interface BankCardDeleteListener {
    fun onBankCardDeleted(bankCard: BankCard, position: Int)
}
