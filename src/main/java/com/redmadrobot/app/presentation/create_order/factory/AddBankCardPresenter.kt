package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.addbankcard.presenter.BaseAddBankCardPresenter
import com.redmadrobot.app.presentation.create_order.view2.OrderFormView
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.trip.RefreshView

class AddBankCardPresenter(
    baseAddBankCardInteractor: ProgressSource,
    private val createOrderAddBankCardInteractor: RefreshView
) : BaseAddBankCardPresenter<OrderFormView>(baseAddBankCardInteractor) {

    /**
     * Back from the card page: the base tells the cards changed, then the order flow leaves the
     * page (as the menu's and the repeat order's add-card presenters do).
     */
    override fun getCompositeDisposable() {
        super.getCompositeDisposable()
        createOrderAddBankCardInteractor.refresh()
    }

    companion object
}
