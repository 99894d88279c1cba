/*
 * Handles route-editor actions by driving the router and relaying inserted points. It also keeps
 * the latest order data from the state source, subscribing from the constructor, so currentOrder
 * stays null until the first state arrives.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.order.OrderDestinationChange
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.domain.trip.RouteEditorView
import timber.log.Timber

class OrderDestinationPresenter(
    stateChangeNotifier: OrderDetailStateSource,
    private val router: OrderRouter,
    private val orderDestinationChangeRelay: OrderDestinationChangeRelay
) : RouteEditorView {

    /**
     * Volatile because the subscription writes it on the computation scheduler, while the view
     * methods read it from their caller's thread.
     */
    @Volatile
    private var currentOrder: OrderData? = null

    init {
        subscribeToStates(stateChangeNotifier)
    }

    private fun subscribeToStates(stateChangeNotifier: OrderDetailStateSource) {
        stateChangeNotifier.observeEvents()
            .subscribe(
                { currentOrder = it },
                Timber::e
            )
    }

    override fun insertPoint(address: FullInfoPoint, index: Int) {
        router.navigateBack()
        // Navigation back happens first, and subscribers receive the change later on the
        // computation scheduler.
        orderDestinationChangeRelay.publishDestinationChange(OrderDestinationChange(index, address))
    }

    override fun showRoute() {
        Timber.w("Trying to select by time")
    }

    /**
     * True when no state has arrived yet, or when its addressTo is null or empty.
     */
    override fun isRouteVisible(): Boolean = currentOrder?.addressTo.isNullOrEmpty()

    override fun highlightStep(step: Int) {
        router.navigateToAddress(step)
    }

    override fun hideRoute() {
        router.navigateBack()
    }
}
