/*
 * Loads a past order's details from the rider backend and maps them into a RouteOrder for the
 * given city.
 */
package com.redmadrobot.data.city2

import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.explorer.mapping.HistoryOrderMapper
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.domain.repository.catalog.CatalogLookup
import com.redmadrobot.geo.CityConfig
import io.reactivex.Single

class OrderRepository(
    private val riderApi: TripApiProvider<RiderApi>,
) : CatalogLookup {

    /**
     * city.comment is force-unwrapped, so a null there throws before the request is built.
     */
    override fun findCatalogItem(orderId: String, city: CityConfig): Single<RouteOrder> = riderApi.provide()
        .getHistoryOrderDetails(city.comment!!, orderId)
        .map { order -> HistoryOrderMapper.toOrderDetails(order, city) }
}
