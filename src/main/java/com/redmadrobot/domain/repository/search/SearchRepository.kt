/*
 * A search contract in which every method works with order types. refineSearch maps an Order to an
 * Order and takes a retry flag. The other three methods derive a price, a cost with route, or
 * per-id estimates from a CreateOrderState.
 */
package com.redmadrobot.domain.repository.search

import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderCostAndRoute
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.domain.order.model.CreateOrderState
import io.reactivex.Single

interface SearchRepository {
    fun refineSearch(priceData: Order, withRetries: Boolean): Single<Order>
    fun searchByQuery(state: CreateOrderState): Single<OrderPrice>
    fun searchByCriteria(state: CreateOrderState, routeOptimization: RouteOptimization): Single<OrderCostAndRoute>
    fun searchByIds(id: String, ids: List<Int>, state: CreateOrderState): Single<List<CostEstimate>>
}
