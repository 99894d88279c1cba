/*
 * Provides order cost data by polling the search repository. The stream form repeats the same
 * query on a fixed timer. The list form returns a Single that never emits.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.repository.search.SearchRepository
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PollingCostSource(private val costRepository: SearchRepository) : RouteSource {

    // Requests the order cost right away and then every 30 seconds.
    override fun watchRoutes(orderState: CreateOrderState): Flowable<OrderPrice> {
        // The same orderState is captured for every tick, so later changes to the order are not
        // reflected. flatMapSingle lets requests overlap if one takes longer than the interval,
        // and any failed request ends the stream.
        return Flowable.interval(0, 30, TimeUnit.SECONDS)
            .flatMapSingle { ignored -> costRepository.searchByQuery(orderState) }
    }

    /**
     * Single.never neither emits nor completes, so subscribers wait until they dispose.
     */
    override fun fetchRoutes(orderState: CreateOrderState): Single<List<CostEstimate>> {
        return Single.never()
    }
}
