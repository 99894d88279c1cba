/*
 * Presenter that injects itself through the history component when it is built and then at once
 * passes the holder's addresses and selected address to the view's showTariffs.
 */
package com.redmadrobot.app.presentation.presenters

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.dialogs.TariffView

class TariffPresenter : BasePresenter<TariffView>() {

    init {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        getCompositeDisposable()
    }

    private fun getCompositeDisposable() {
        // When addresses is null, nothing is shown, and this class does not try again later.
        cityHolder.addresses?.let {
            view.showTariffs(it, cityHolder.selectedAddress)
        }
    }
}
