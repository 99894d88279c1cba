/*
 * Extends the bank-card presenter so that after the base getCompositeDisposable runs,
 * OrderFlowNavigator.openScreen is called.
 */
package com.redmadrobot.app.presentation.di2

import com.redmadrobot.app.presentation.addbankcard.presenter.BaseAddBankCardPresenter
import com.redmadrobot.app.presentation.search2.OrderErrorScreenView
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.interactor.orderscreen.OrderFlowNavigator

class RepeatOrderAddBankCardPresenter(
    baseAddBankCardInteractor: ProgressSource,
    private val repeatOrderAddBankCardInteractor: OrderFlowNavigator
) : BaseAddBankCardPresenter<OrderErrorScreenView>(baseAddBankCardInteractor) {


    /**
     * Runs super first, so openScreen happens only after the base step returns.
     */
    override fun getCompositeDisposable() {
        super.getCompositeDisposable()
        repeatOrderAddBankCardInteractor.openScreen()
    }
}
