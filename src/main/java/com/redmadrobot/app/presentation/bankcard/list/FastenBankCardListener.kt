/*
 * Receives row events: onSelect when picking a card, onDelete when deleting.
 */
package com.redmadrobot.app.presentation.bankcard.list

import com.redmadrobot.model.order.card.BankCard

interface FastenBankCardListener {

    fun onSelect(bankCard: BankCard, position: Int)

    fun onDelete(bankCard: BankCard, position: Int)
}
