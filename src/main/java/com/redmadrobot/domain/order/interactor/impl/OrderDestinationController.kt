/*
 * Serves the trip map's PointMapView calls from the latest order state. A chosen destination
 * becomes navigation back plus an OrderDestinationChange published on a relay.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.domain.trip.PointMapView
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.order.OrderDestinationChange
import com.redmadrobot.model.point.FullInfoPoint
import timber.log.Timber

internal class OrderDestinationController(
    orderStateChangeNotifier: OrderDetailStateSource,
    private val router: OrderRouter,
    private val orderDestinationChangeRelay: OrderDestinationChangeRelay
) : PointMapView {
    /**
     * Null until the first order state event arrives, and replaced by each later event.
     */
    private var currentOrder: OrderData? = null

    init {
        subscribeToOrderState(orderStateChangeNotifier)
    }

    /**
     * Returns null when no order has arrived yet, when the index is outside addressTo, or when any
     * link down to coordinates is null.
     */
    override fun getMarkerPosition(position: Int): LatLng? {
        return currentOrder?.addressTo?.getOrNull(position)?.point?.coordinates?.toLatLng()
    }

    override fun addMarker(address: FullInfoPoint, position: Int) {
        // Go back two screens before publishing the new destination
        router.navigateBack()
        router.navigateBack()
        orderDestinationChangeRelay.publishDestinationChange(OrderDestinationChange(position, address))
    }

    override fun clearMarkers() {
        router.navigateBack()
    }

    private fun subscribeToOrderState(orderStateChangeNotifier: OrderDetailStateSource) {
        // Errors from the event stream are logged through Timber and end the subscription, which
        // leaves currentOrder at its last value.
        orderStateChangeNotifier.observeEvents()
            .subscribe({ currentOrder = it }, Timber::e)
    }
}
