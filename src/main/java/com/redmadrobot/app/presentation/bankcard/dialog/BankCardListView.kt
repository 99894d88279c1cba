/*
 * Contract for a card list screen. Its presenter drives the progress, empty, stub and content
 * states through it. It also passes the loaded cards, the prompt text and whether a delete dialog
 * is needed, plus list positions for deletion results.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.order.card.BankCard

/**
 * Вью списка карт.
 */
interface BankCardListView : MessageView {

    fun showProgress()

    fun hideProgress()

    fun showContent()

    fun showEmptyState()

    fun hideEmptyState()

    fun showStub()

    fun setLoading(loading: Boolean)

    fun showBankCards(
        bankCards: List<BankCard>,
        showPrompt: Boolean,
        promptMessage: String,
        needToDeleteDialog: Boolean
    )

    fun onDefaultPaymentChanged(message: String, buttonMessage: Int)

    fun setUpStub(openSettings: Boolean, errorMessage: String)

    fun onDeleteSuccess(position: Int)
    fun showLoadContentError(position: Int)

    fun onConfirmGeoposition()

}
