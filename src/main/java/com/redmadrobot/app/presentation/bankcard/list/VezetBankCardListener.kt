/*
 * Receives row events: onChange from the change button, onDelete from delete.
 */
package com.redmadrobot.app.presentation.bankcard.list

import com.redmadrobot.taxi.payment.BankCard

interface VezetBankCardListener {

    fun onChange(bankCard: BankCard, position: Int)

    fun onDelete(bankCard: BankCard, position: Int)
}
