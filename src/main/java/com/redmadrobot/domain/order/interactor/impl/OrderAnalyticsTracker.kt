/*
 * Reports cancel, confirm and archive actions to analytics, keyed by the order id that the
 * MapController currently holds rather than by the passed order, whose status alone is sent. It
 * also forwards destination changes to the route repository, and changePoint is the one method
 * that returns work for the caller to subscribe to.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.orderhistory.OrderActionService
import com.redmadrobot.domain.route.RouteRepository
import io.reactivex.Single

class OrderAnalyticsTracker(
    private val orderStatusRepository: RouteRepository,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker
) : OrderActionService {
    override fun cancelOrder(order: Order) {
        analyticsEventSender.trackRouteChange(
            cityHolder.currentOrder.orderId,
            order.status
        )
    }

    override fun confirmOrder(order: Order) {
        analyticsEventSender.trackRouteChangeConfirm(
            cityHolder.currentOrder.orderId,
            order.status
        )
    }

    override fun archiveOrder(order: Order) {
        analyticsEventSender.trackRouteChangeCancel(
            cityHolder.currentOrder.orderId,
            order.status
        )
    }

    /**
     * The repository's Single is returned as is, and no analytics event is sent for this change.
     */
    override fun changePoint(order: Order, destination: FullInfoPoint): Single<Order> {
        return orderStatusRepository.changeDestination(order, destination)
    }
}
