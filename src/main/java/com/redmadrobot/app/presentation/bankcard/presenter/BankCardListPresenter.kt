/*
 * A presenter for BankCardDialogView whose single method calls retryAddCard on the RetryFlow
 * interactor.
 */
package com.redmadrobot.app.presentation.bankcard.presenter

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardDialogView
import com.redmadrobot.domain.cards.contract.RetryFlow

class BankCardListPresenter(private val interactor: RetryFlow): BasePresenter<BankCardDialogView>() {

    fun getCompositeDisposable() {
        interactor.retryAddCard()
    }
}
