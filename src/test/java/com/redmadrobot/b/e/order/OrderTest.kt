/*
 * Checks which statuses make an Order active or in progress. It uses a helper that builds an order
 * with only status, cancellation and review set and every other field empty.
 */
package com.redmadrobot.b.e.order

import com.redmadrobot.taxi.location.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderTest {

    private fun order(status: OrderStatus, canceled: Boolean = false, review: Review? = null) = Order(
        id = "1", createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
        isHourlyOrder = false, isCanceled = canceled, status = status, points = emptyList(),
        cost = null, comment = null, coordinates = Route(null, null, null), carInfo = null,
        waitTime = null, tariff = null, options = null, review = review, paymentByCorpCard = false,
        extraCharges = null, payments = null, fastenOptions = null
    )

    @Test
    fun orderStaysActiveFromSearchUntilItIsRated() {
        // Filtering the enum values keeps their declaration order, so the expected list must
        // follow the enum's order.
        val active = OrderStatus.values().filter { order(it).isActive }
        assertEquals(listOf(OrderStatus.STATUS_PRE_ORDER, OrderStatus.STATUS_FIND_CAR,
                OrderStatus.STATUS_CAR_RIDE, OrderStatus.STATUS_CAR_WAIT, OrderStatus.STATUS_CLIENT_IN_CAR,
                OrderStatus.STATUS_ORDER_FINISHED, OrderStatus.WAIT_FOR_RATING), active)

        // A review ends activity even in an active status, and cancelling ends it even in an
        // active status.
        assertFalse(order(OrderStatus.STATUS_ORDER_FINISHED, review = Review(5, null)).isActive)
        assertFalse(order(OrderStatus.STATUS_CAR_RIDE, canceled = true).isActive)
    }

    @Test
    fun rideIsInProgressOnlyBeforeTheRiderIsInTheCar() {
        // While the car is waiting, the order still counts as in progress; once the rider is in
        // the car, it does not.
        assertTrue(order(OrderStatus.STATUS_CAR_WAIT).isInProgress)
        assertFalse(order(OrderStatus.STATUS_CLIENT_IN_CAR).isInProgress)
        assertTrue(order(OrderStatus.WAIT_FOR_RATING).isWaitingForRating())
    }
}
