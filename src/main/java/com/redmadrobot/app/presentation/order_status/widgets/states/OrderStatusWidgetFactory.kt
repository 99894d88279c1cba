/*
 * Picks the StatusBinder subclass for an order's current status and hands each new binder this
 * factory and the callback that receives a binder with a view. Five statuses get their own binder
 * and five share EmptyBinder. createDefault returns an EmptyBinder without looking at any order.
 */
package com.redmadrobot.app.presentation.order_status.widgets.states

import android.view.View
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus

class OrderStatusWidgetFactory(private val listener: (binder: StatusBinder, view: View) -> Unit) {

    /**
     * A new binder is built on every call, and nothing is cached between calls.
     */
    fun create(order: Order): StatusBinder {
        // With no else branch, this when expression compiles only while it covers every status
        // value, so a new status has to be mapped here.
        return when (order.status) {
            OrderStatus.STATUS_PRE_ORDER -> StatusBinder.PreOrderBinder(this, listener)
            OrderStatus.STATUS_FIND_CAR -> StatusBinder.FindCarBinder(this, listener)
            OrderStatus.STATUS_CAR_RIDE -> StatusBinder.CarRideBinder(this, listener)
            OrderStatus.STATUS_CAR_WAIT -> StatusBinder.CarWaitBinder(this, listener)
            OrderStatus.STATUS_CLIENT_IN_CAR -> StatusBinder.ClientInCarBinder(this, listener)
            OrderStatus.STATUS_NO_NAME,
            OrderStatus.WAIT_FOR_RATING,
            OrderStatus.STATUS_CLIENT_REFUSED_WITHOUT_CAR,
            OrderStatus.STATUS_CLIENT_DO_NOT_GO,
            OrderStatus.STATUS_ORDER_FINISHED -> StatusBinder.EmptyBinder(this, listener)
        }
    }

    fun createDefault(): StatusBinder {
        return StatusBinder.EmptyBinder(this, listener)
    }
}
