/*
 * Passes an event source and a PlacesView to BaseOrderPointsPresenter for an ErrorPanelView. Its
 * only step of its own calls getCompositeDisposable once during construction and ignores any
 * result.
 */
package com.redmadrobot.app.presentation.di2

import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPointsPresenter
import com.redmadrobot.app.presentation.search2.ErrorPanelView
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.PlacesView

class EditToPointsPresenter(
    orderStateChangeNotifier: EventSource,
    editToPointsInteractor: PlacesView
) : BaseOrderPointsPresenter<ErrorPanelView>(orderStateChangeNotifier, editToPointsInteractor) {

    init {
        getCompositeDisposable()
    }
}
