/*
 * Contract for a card management screen. Besides showing the list and progress, it opens delete
 * and change confirmations for the card at a position, then removes or updates that item
 * afterwards.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.taxi.payment.BankCard

/**
 * Вью управления картами.
 */
interface BankCardManagementView : MessageView {

    fun showProgress()

    fun hideProgress()

    fun hideEmptyState()

    fun showBankCards(bankCards: List<BankCard>, showPrompt: Boolean, promptMessage: String)

    fun removeItem(position: Int)
    fun updateItem(position: Int)

    fun showDeleteConfirmation(bankCard: BankCard, position: Int)

    fun showChangeConfirmation(bankCard: BankCard, position: Int)

    fun showError(openSettings: Boolean, errorMessage: String)

    fun onConfirmGeoposition()
}
