package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base_order.presenter.BaseAddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.OrderCostView
import com.redmadrobot.core.model.order.RoutePoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.interactor.createorder.AddToListInteractor
import com.redmadrobot.domain.order.model.CreateOrderState

class AddToListPresenter(
    private val addToListInteractor: AddToListInteractor,
    dependenciesProvider: SearchDependencies
) : BaseAddressSearchPresenter<OrderCostView>(dependenciesProvider) {

    private var quantity: Int = 0
    private var loading: Boolean = false

    /**
     * Observation starts only here, after quantity is set, so state updates never arrive with
     * quantity unset.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        observeOrderState()
    }

    override fun refreshView() {
        // quantity stays 0 until setQuantity is called.
        addToListInteractor.markAddress(quantity)
    }

    override fun onOrderStateChanged(state: CreateOrderState) {
        setLoading(state.tariff?.orderByTimeAvailable() ?: false)
    }

    override fun onPointChosen(point: RoutePoint, searchQuery: String?) {
        addToListInteractor.onAddressChosen(FullInfoPoint(searchQuery, point, false))
    }

    fun onNoAddressSelected() {
        addToListInteractor.requestToListChoice()
    }

    fun onAddressCleared() {
        // While on the to-list step, clearing the address returns to that choice. Otherwise the
        // view resets to its initial state.
        if (addToListInteractor.isOnToList) {
            addToListInteractor.requestToListChoice()
        } else {
            viewState.showInitialState()
        }
    }

    fun onCancelClicked() {
        addToListInteractor.cancel()
    }

    private fun setLoading(loading: Boolean) {
        // The view is told only when loading actually changes, not on every state emission.
        if (this.loading == loading) {
            return
        }

        this.loading = loading
        viewState.setLoading(loading)
    }

}
