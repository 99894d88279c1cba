package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.addbankcard.presenter.BaseAddBankCardPresenter
import com.redmadrobot.app.presentation.create_order.view2.OrderFormView
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.trip.RefreshView

class AddBankCardPresenter(
    baseAddBankCardInteractor: ProgressSource,
    private val createOrderAddBankCardInteractor: RefreshView
) : BaseAddBankCardPresenter<OrderFormView>(baseAddBankCardInteractor) {

    override fun onDestroy() {
        super.onDestroy()
        // Refresh runs after the base teardown and on every destroy, whether or not a card was
        // added.
        createOrderAddBankCardInteractor.refresh()
    }

    companion object
}
