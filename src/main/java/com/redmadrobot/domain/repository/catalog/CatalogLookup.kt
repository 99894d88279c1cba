/*
 * A single-method contract that resolves a catalog item by id within a city, emitting it as a
 * RouteOrder.
 */
package com.redmadrobot.domain.repository.catalog

import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.geo.CityConfig
import io.reactivex.Single

interface CatalogLookup {

    fun findCatalogItem(id: String, city: CityConfig): Single<RouteOrder>
}
