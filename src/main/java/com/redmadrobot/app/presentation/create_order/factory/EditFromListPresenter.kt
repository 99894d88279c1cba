/*
 * An address list for editing the pickup point. It follows the order state and marks that state's
 * addressFrom as the selected address. A point picked from search is sent to the PointView
 * collaborator as a FullInfoPoint that is not a favourite. Refreshing shows loading, and
 * clearSelectedPoint hides it.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.DeliveryView2
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.trip.PointView
import com.redmadrobot.domain.order.OrderData

class EditFromListPresenter(
    private val editFromListInteractor: PointView,
    dependenciesProvider: SearchDependencies
) : AddressSearchPresenter<DeliveryView2>(dependenciesProvider) {

    init {
        // Observation starts in init, so order state updates are followed from construction on.
        observeOrderState()
    }

    override fun refreshView() {
        editFromListInteractor.showLoading()
    }

    override fun onOrderStateChanged(state: OrderData) = onSelectedAddressChanged(state.addressFrom)

    override fun onPointChosen(point: NavPoint, addressData: String?) =
        editFromListInteractor.showPoint(FullInfoPoint(addressData, point, false))

    fun clearSelectedPoint() {
        editFromListInteractor.hideLoading()
    }
}
