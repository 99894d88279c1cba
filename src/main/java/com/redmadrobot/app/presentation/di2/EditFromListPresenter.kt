/*
 * Address-search presenter for the pickup point. Each order state change sends the order's
 * addressFrom to onSelectedAddressChanged. A chosen point reaches PointView.showPoint as a
 * FullInfoPoint, and loading is shown on refresh and hidden by getOrderStateNotifier.
 */
package com.redmadrobot.app.presentation.di2

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.search2.ErrorScreenView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.trip.PointView
import com.redmadrobot.domain.order.OrderData

class EditFromListPresenter(
    private val editFromListInteractor: PointView,
    dependenciesProvider: SearchDependencies
) : AddressSearchPresenter<ErrorScreenView>(dependenciesProvider) {

    /**
     * Observation starts at construction because this presenter needs no list position first,
     * unlike the to-list presenters.
     */
    init {
        observeOrderState()
    }

    override fun refreshView() = editFromListInteractor.showLoading()

    override fun onOrderStateChanged(state: OrderData) {
        onSelectedAddressChanged(state.addressFrom)
    }

    override fun onPointChosen(point: NavPoint, id: String?) {
        editFromListInteractor.showPoint(FullInfoPoint(id, point, false))
    }

    fun getOrderStateNotifier() {
        editFromListInteractor.hideLoading()
    }
}
