/*
 * Wires a destination presenter to a relay and a recording router, inserts one point, and checks
 * both outputs. The relay's stream must carry the change, and the router must record a single back
 * navigation. The test observer subscribes before insertPoint runs, and the order source never
 * emits, so the insert alone produces the result.
 */
package com.redmadrobot.app.presentation.order_status

import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.domain.order.OrderDestinationChange
import com.redmadrobot.domain.order.interactor.impl.OrderDestinationChangeRelay
import com.redmadrobot.domain.order.interactor.impl.OrderDestinationPresenter
import com.redmadrobot.domain.order.interactor.impl.OrderDetailStateSource
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** A destination chosen in the route list over a ride leaves the list and reaches the order's details. */
class DestinationChangeTest {

    @Test
    fun theChosenDestinationGoesBackToTheRideAndOnToItsDetails() {
        val calls = mutableListOf<String>()
        val relay = OrderDestinationChangeRelay()
        val details = relay.observeDestinationChanges().test()
        val orders = object : OrderSource {
            override fun observeOrderStream() = Observable.never<Order>()
            override fun refreshOrder(order: Order) = Single.just(order)
            override fun saveOrder(order: Order) {}
        }
        // The station has id 12 and no coordinates. Index 1 below is expected to come out
        // unchanged in the change.
        val station = FullInfoPoint(null, NavPoint(12, "Kievsky railway station", "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false)

        OrderDestinationPresenter(OrderDetailStateSource(orders), recordingView(OrderRouter::class.java, calls), relay).insertPoint(station, 1)

        // Waits for one value or the observer's timeout, so the check does not depend on which
        // thread the relay emits on.
        details.awaitCount(1)
        // Exactly one change is expected, carrying index 1 and this station.
        assertEquals(listOf(OrderDestinationChange(1, station)), details.values())
        // navigateBack must be the router's only call.
        assertEquals(listOf("navigateBack[]"), calls)
    }
}
