/*
 * Runs one order-creation step that forwards user actions to a MapView2 interactor and shows order
 * state in an OrderCostView. It plugs into the base address-search presenter through its hooks.
 * Order-state changes update the by-time flag, and a chosen point is wrapped in a FullInfoPoint
 * and handed to the interactor. Order-state observation starts only once setQuantity is called.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter as BaseAddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.OrderCostView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.trip.MapView2
import com.redmadrobot.domain.order.OrderData

class AddToListPresenter(
    private val addToListInteractor: MapView2,
    dependenciesProvider: SearchDependencies
) : BaseAddressSearchPresenter<OrderCostView>(dependenciesProvider) {

    /**
     * Passed to highlightMarker on each refreshView; stays 0 until setQuantity is called.
     */
    private var quantity: Int = 0
    /**
     * Last by-time value sent to the view, kept so that repeated equal values are skipped.
     */
    private var loading: Boolean = false

    /**
     * Stores the quantity and then starts order-state observation in the base class; every call
     * calls observeOrderState again.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        observeOrderState()
    }

    override fun refreshView() {
        addToListInteractor.highlightMarker(quantity)
    }

    override fun onOrderStateChanged(state: OrderData) {
        // A null tariff counts as by-time ordering not available.
        setLoading(state.tariff?.orderByTimeAvailable ?: false)
    }

    override fun onPointChosen(point: NavPoint, searchQuery: String?) {
        // The search query may be null; the third FullInfoPoint argument is always false here.
        addToListInteractor.showPoint(FullInfoPoint(searchQuery, point, false))
    }

    fun onNoAddressSelected() {
        addToListInteractor.showMap()
    }

    fun onAddressCleared() {
        // With no destination yet the route is made ready at once. Otherwise the by-time confirm
        // dialog asks first, and its confirmation (onNoAddressSelected) does the same.
        if (addToListInteractor.isMapVisible) {
            addToListInteractor.showMap()
        } else {
            view.showConfirmByTimeDialog()
        }
    }

    fun onCancelClicked() {
        addToListInteractor.hideMap()
    }

    private fun setLoading(loading: Boolean) {
        // Example: with the cached value false, a new false returns here and the view hears
        // nothing; only a change to true, or back to false, reaches setByTimeAvailable.
        if (this.loading == loading) {
            return
        }

        this.loading = loading
        view.setByTimeAvailable(loading)
    }

}
