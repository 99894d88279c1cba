/*
 * Implements the order-status contract on top of four collaborators: the auth service for logout
 * and user data, the map controller for city data and region ids, the route repository for orders
 * and the analytics tracker for events. It keeps no state beyond these references, so every call
 * reads current values.
 */
package com.redmadrobot.domain.orderstatus.impl

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.orderstatus.OrderStatusInteractor
import com.redmadrobot.domain.route.RouteRepository
import io.reactivex.Observable
import io.reactivex.Single

class OrderStatusInteractorImpl(
    private val userHolder: AuthService,
    private val cityHolder: MapController,
    private val orderStatusRepository: RouteRepository,
    private val analyticsEventSender: AnalyticsTracker
) : OrderStatusInteractor {
    override fun loadOrderStatuses(): Single<List<Order>> {
        // Keeps only active orders, in the order getOrders returns them; unlike the history use
        // case, nothing is sorted or enriched.
        return orderStatusRepository.getOrders().flatMapObservable(OrderListFlattener::toObservable).filter(
            ActiveOrderFilter::isAvailable
        ).toList()
    }

    override fun trackOrderCancelled() {
        analyticsEventSender.trackMenuScreen(cityHolder.currentOrder.regionId)
    }

    override fun trackScreenShown() {
        // Unlike the other tracking calls, this one sends no region id.
        analyticsEventSender.trackLogout()
    }

    override fun trackOrderTapped() {
        analyticsEventSender.trackCityMenu(cityHolder.currentOrder.regionId)
    }

    override fun getCityName(useCity: Boolean): String? {
        // With useCity false and no selected address, the safe call yields null.
        return if (useCity) cityHolder.currentOrder.operatorPhone
        else cityHolder.selectedAddress?.operatorPhone
    }

    override fun logout() = userHolder.clear()

    override fun getCity(): CityConfig? {
        // currentOrder is returned only while isLoading is true; otherwise the result is null.
        if (cityHolder.isLoading) return cityHolder.currentOrder
        return null
    }

    override fun getUserName(): String = userHolder.locale

    object ActiveOrderFilter {
        fun isAvailable(order: Order) = order.isActive
    }

    object OrderListFlattener {
        fun toObservable(orders: List<Order>): Observable<Order>
                = Observable.fromIterable<Order>(orders)
    }
}
