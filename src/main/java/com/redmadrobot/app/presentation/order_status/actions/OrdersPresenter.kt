/*
 * Keeps the latest order list and new-status ids, and on each updateOrders call passes both to
 * showOrders on the object returned by c().
 */
package com.redmadrobot.app.presentation.order_status.actions

import com.app.registry.g_2
import com.redmadrobot.app.presentation.order_status.view.SelectOrderView
import com.redmadrobot.b.e.order.Order

class OrdersPresenter : g_2<SelectOrderView>() {
	/**
	 * lateinit, so rendering before the first updateOrders call would throw.
	 */
	private lateinit var orders: List<Order>
	private lateinit var newStatusIds: List<String>

	fun updateOrders(orders: List<Order>, newStatusIds: List<String>) {
		this.orders = orders
		this.newStatusIds = newStatusIds
		renderOrders()
	}

	private fun renderOrders() {
		c().showOrders(orders, newStatusIds)
	}
}
