/*
 * Extends the base add-card presenter so that, whenever getCompositeDisposable runs, the base
 * handling happens first and the injected CardListRouter is closed afterwards.
 */
package com.redmadrobot.app.presentation.bankcard.presenter

import com.redmadrobot.app.presentation.addbankcard.presenter.BaseAddBankCardPresenter
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardSelectionView
import com.redmadrobot.domain.cards.contract.CardListRouter
import com.redmadrobot.domain.createorder.progress.ProgressSource

class AddBankCardPresenter(
    baseAddBankCardInteractor: ProgressSource,
    private val addBankCardInteractor: CardListRouter
) : BaseAddBankCardPresenter<BankCardSelectionView>(baseAddBankCardInteractor) {

    override fun getCompositeDisposable() {
        super.getCompositeDisposable()
        // Runs only after the base implementation returns, so the router is closed after the base
        // handling in every call.
        addBankCardInteractor.close()
    }

}
