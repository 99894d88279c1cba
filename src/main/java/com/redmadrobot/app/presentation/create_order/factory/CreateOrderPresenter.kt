/*
 * Presenter for order creation. All its behaviour comes from BaseOrderPresenter, and its own work
 * is field injection at construction.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderView

class CreateOrderPresenter : BaseOrderPresenter<CreateOrderView>() {

    init {
        // Injection goes through the user, city and history components, so these must exist before
        // the presenter is built.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
    }
}
