/*
 * A list of destination points. All its behaviour comes from BaseOrderPointsPresenter, which is
 * fed by the order state notifier and the PlacesView collaborator.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPointsPresenter
import com.redmadrobot.app.presentation.create_order.view2.PickupListView
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.PlacesView

class EditToPointsPresenter(
    orderStateChangeNotifier: EventSource,
    editToPointsInteractor: PlacesView
) : BaseOrderPointsPresenter<PickupListView>(
    orderStateChangeNotifier, editToPointsInteractor
) {

    init {
        // Called once at construction, so the base class's work starts before any view attaches.
        getCompositeDisposable()
    }
}
