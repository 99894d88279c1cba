/*
 * Implemented by a parent fragment to receive the confirmed card and its list position.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.taxi.payment.BankCard

/**
 * Обработчик подтверждения изменения карты.
 */
interface BankCardChangeListener {
    fun onBankCardChanged(card: BankCard, position: Int)
}
