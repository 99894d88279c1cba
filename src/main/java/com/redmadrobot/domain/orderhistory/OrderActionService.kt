/*
 * Declares order actions; only changePoint is asynchronous and emits the updated Order through a
 * Single, while the other three return nothing.
 */
package com.redmadrobot.domain.orderhistory

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Single

interface OrderActionService {
    fun changePoint(order: Order, pickup: FullInfoPoint): Single<Order>
    fun confirmOrder(order: Order)
    fun cancelOrder(order: Order)
    fun archiveOrder(order: Order)
}
