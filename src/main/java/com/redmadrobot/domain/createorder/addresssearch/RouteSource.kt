/*
 * Route pricing for an order state: watchRoutes streams prices as a Flowable, while fetchRoutes
 * delivers the list of cost estimates once.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.domain.order.model.CreateOrderState
import io.reactivex.Flowable
import io.reactivex.Single

interface RouteSource {
  fun watchRoutes(state: CreateOrderState): Flowable<OrderPrice>

  fun fetchRoutes(state: CreateOrderState): Single<List<CostEstimate>>
}
