/*
 * Callbacks for user actions in the order status widgets: four take an order id, sharing takes the
 * whole Order, opening the recirculator poll takes a URL, and the remaining four take nothing.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import com.redmadrobot.b.e.order.Order

interface OrderStatusListener {
    fun onPollDismissed()
    fun onPollOpened()
    fun onRecirculatorPollDismissed()
    fun onRecirculatorClick()
    fun onShareClick(order: Order)
    fun onDetailsClick(orderId: String)
    fun onHandPaymentClick(orderId: String)
    fun onCancelClick(orderId: String)
    fun onCallDriver(orderId: String)
    fun onRecirculatorPollOpen(url: String)
}
