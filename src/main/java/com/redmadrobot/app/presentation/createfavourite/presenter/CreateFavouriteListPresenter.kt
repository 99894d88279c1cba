/*
 * Drives the address list used to pick a place for a new favourite. It observes order state from
 * construction and treats the order's start address as the selected one. A chosen point, or the
 * map button through refreshView, is routed to the favourites contract, and getOrderStateNotifier
 * closes the flow.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.presenter.ExternalPromoListView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.domain.favorites.AddressPresenter as CreateFavouriteListInteractor
import com.redmadrobot.domain.order.OrderData

class CreateFavouriteListPresenter(
        private val createFavouriteListInteractor: CreateFavouriteListInteractor,
        dependenciesProvider: SearchDependencies
) : AddressSearchPresenter<ExternalPromoListView>(dependenciesProvider) {

    init {
        // Called in init, so it runs once per presenter instance and before any view attaches.
        observeOrderState()
    }

    override fun onOrderStateChanged(orderData: OrderData) {
        // Only addressFrom is used, and any other order fields are ignored here.
        onSelectedAddressChanged(orderData.addressFrom)
    }

    override fun onPointChosen(point: NavPoint, text: String?) {
        // The typed text may be null; it is wrapped with the point and false and handed on to be
        // shown.
        createFavouriteListInteractor.showAddress(FullInfoPoint(text, point, false))
    }

    override fun refreshView() {
        createFavouriteListInteractor.showHome()
    }

    fun getOrderStateNotifier() {
        // Only closes the flow. The list fragment calls this on back press.
        createFavouriteListInteractor.close()
    }
}
