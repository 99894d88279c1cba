/*
 * Receives the orders to list and the ids of those with new status.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.b.e.order.Order

interface SelectOrderView : com.app.registry.i {

    fun showOrders(orders: List<Order>, newStatusIds: List<String>)
}
