package com.redmadrobot.domain.route

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

interface RouteRepository {

    fun getOrders(): Single<List<Order>>

    /**
     * Returns Unit rather than Completable, so the call finishes before the caller continues,
     * unlike deleteOrder.
     */
    fun clearOrderCache()

    fun fetchOrders(): Single<List<Order>>

    fun getOrder(id: String): Single<Order>

    fun tipsOrder(id: String, price: Int): Completable

    fun deleteOrder(id: String): Completable

    fun cancelOrder(id: String): Completable

    fun payOrder(id: String): Completable

    fun hasCirculator(order: Order): Single<Boolean>

    /**
     * Emits the resulting Order instead of just completing.
     */
    fun changeDestination(order: Order, point: FullInfoPoint): Single<Order>

    /**
     * Synchronous, and takes a DateTime alongside the orders.
     */
    fun cacheOrders(orders: List<Order>, dateTime: DateTime)

    fun getOrdersForCity(cityId: String): Single<List<Order>>
}
