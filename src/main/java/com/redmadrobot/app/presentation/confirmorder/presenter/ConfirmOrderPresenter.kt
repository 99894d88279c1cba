/*
 * Moxy presenter for the order-confirmation screen that forwards the BaseOrderPresenter2 hooks to
 * the injected OrderScreenView interactor and holds little logic of its own. The fragment calls
 * repeatOrder as soon as the presenter is built, so the interactor has the order and the inherited
 * order-state subscription is running before any view event arrives. The tracking overrides pass
 * inherited state (routeEtaSeconds, costState) along with the view's arguments. That means
 * whatever repeatOrder sets on costState, such as the history flag, is visible in later tracking
 * calls.
 */
package com.redmadrobot.app.presentation.confirmorder.presenter

import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter2
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
import com.redmadrobot.app.presentation.confirmorder.contract.ConfirmOrderView
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.interactor.orderscreen.OrderScreenView
import moxy.InjectViewState

@InjectViewState
class ConfirmOrderPresenter(
    private val repeatOrderInteractor: OrderScreenView,
    dependenciesProvider: OrderDependencies
) : BaseOrderPresenter2<ConfirmOrderView>(dependenciesProvider) {

    // region BaseOrderPresenter
    // -----------------------------------------------------------------------------------------------------------------
    override fun reloadData() = repeatOrderInteractor.openOrderStatus()
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    fun repeatOrder(order: Order) {
        // The interactor receives the order before the presenter subscribes to order state. The
        // order filter is marked as coming from history last.
        repeatOrderInteractor.showOrder(order)
        subscribeToOrderState()
        costState.history = true
    }

    /**
     * Sends a creation event, not a summary screen: the optional option id plus the inherited ETA
     * and cost state go to trackOrderCreated.
     */
    override fun showTripSummary(optionId: Int?) {
        repeatOrderInteractor.trackOrderCreated(optionId, routeEtaSeconds, costState)
    }

    /**
     * Sends a cancellation event through trackOrderCancelled with the same inherited ETA and cost
     * state.
     */
    override fun showTripDialog(optionId: Int?) {
        repeatOrderInteractor.trackOrderCancelled(optionId, routeEtaSeconds, costState)
    }

    /**
     * The tariff is handed to the interactor unchanged, and its result is returned as this
     * method's result.
     */
    override fun applyTariff(tariff: Tariff) = repeatOrderInteractor.showTariff(tariff)

    /**
     * Records an order event with its validity flag and optional error text, tied to a tariff id
     * and the order filter parameters.
     */
    override fun showFavoriteDialog(
        valid: Boolean,
        error: String?,
        tariffId: Int,
        orderEventParams: OrderFilter
    ){
        repeatOrderInteractor.trackOrderEventWithStatus(valid, error, tariffId, orderEventParams)
    }

    /**
     * Called by the fragment's back-press handler, so leaving the screen closes the order in the
     * interactor.
     */
    fun resetRouteOptimization() = repeatOrderInteractor.closeOrder()

    companion object
}
