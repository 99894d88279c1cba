/*
 * Declares what the order-status screen needs: logging out, user and city data, loading orders and
 * sending three analytics events.
 */
package com.redmadrobot.domain.orderstatus

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.b.e.order.Order
import io.reactivex.Single

interface OrderStatusInteractor {
    fun logout()
    fun getCityName(city: Boolean): String?
    fun loadOrderStatuses(): Single<List<Order>>
    fun trackScreenShown()
    fun trackOrderTapped()
    fun trackOrderCancelled()
    fun getUserName(): String
    fun getCity(): CityConfig?
}
