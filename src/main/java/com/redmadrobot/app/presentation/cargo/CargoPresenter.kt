/*
 * Presenter for the cargo screen; its one method forwards to UserAnalyticsTracker.trackUserEvent
 * when the action button is clicked.
 */
package com.redmadrobot.app.presentation.cargo

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.domain.interactor.useranalytics.UserAnalyticsTracker

class CargoPresenter(private val cargoInteractor: UserAnalyticsTracker): BasePresenter<CargoView>() {

    fun getCompositeDisposable() {
        cargoInteractor.trackUserEvent()
    }

}
