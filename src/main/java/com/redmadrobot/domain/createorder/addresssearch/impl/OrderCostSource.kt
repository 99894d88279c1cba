/*
 * Supplies order cost data for a given order state from a search repository. The stream version
 * wraps a single request, so it emits at most one price. The list version also needs the map
 * controller for the tariff ids and the current region id.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.repository.search.SearchRepository
import io.reactivex.Flowable
import io.reactivex.Single

class OrderCostSource(private val costRepository: SearchRepository,
                      private val cityHolder: MapController
) : RouteSource {

    /**
     * The Single is converted into a Flowable, so subscribers get at most one price and then
     * completion or an error.
     */
    override fun watchRoutes(orderState: CreateOrderState): Flowable<OrderPrice> {
        return costRepository.searchByQuery(orderState).toFlowable()
    }

    override fun fetchRoutes(orderState: CreateOrderState): Single<List<CostEstimate>> {
        // If the controller holds no tariffs, the id list is empty rather than null; for example,
        // three tariffs give three ids in the same order.
        val tariffIds = cityHolder.addresses?.map { it.id } ?: emptyList()
        return costRepository.searchByIds(cityHolder.currentOrder.regionId, tariffIds, orderState)
    }

}
