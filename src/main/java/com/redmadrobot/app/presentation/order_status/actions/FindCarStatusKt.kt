/*
 * Adds a check on OrderStatus that is true only for STATUS_FIND_CAR, delegating to a private
 * equality test.
 */
package com.redmadrobot.app.presentation.order_status.actions

import com.redmadrobot.b.e.order.OrderStatus

fun OrderStatus.isFindCar(): Boolean = matchesFindCar()

private fun OrderStatus.matchesFindCar(): Boolean {
	return this == OrderStatus.STATUS_FIND_CAR
}
