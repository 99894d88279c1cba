/*
 * Builds one route through a list of points. It first gets a region id from the geocoder, then
 * requests a route for each pair of neighbouring points in that region and joins the segments in
 * order.
 */
package com.redmadrobot.data.di.search

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.analytics.maps.route.Route
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.data.api.EndpointApiHolder
import com.redmadrobot.data.di.network.TwoGisGeocoder
import com.redmadrobot.data.factories.RoutingApi
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.data.mapper.RouteMapper
import com.redmadrobot.domain.map.path.PathRepository
import io.reactivex.Flowable
import io.reactivex.Single

class RoutingRepositoryImpl(
    private val routingApi: EndpointApiHolder<RoutingApi>,
    private val twoGisSearchRepository: TwoGisGeocoder
) : PathRepository {

    /**
     * With points A, B, C the pairs are [A,B] and [B,C]; fewer than two points give no pairs.
     */
    override fun calculatePath(city: CityConfig, points: List<LatLng>): Single<Route> {
        // Consecutive point pairs, one route segment each
        val pairs = points.windowed(2, 1, false)

        // Routing starts only after getRegion succeeds, and a region error fails the whole result.
        return twoGisSearchRepository.getRegion().flatMap { cityId ->
            requestRoutes(pairs, cityId)
        }
    }

    /**
     * concatMapEager may run the requests at the same time but emits results in pair order, so
     * reduce joins A→B before B→C. Only the first route of each result is used, and a missing eta
     * counts as 0. With no pairs, reduce emits nothing and toSingle fails.
     */
    private fun requestRoutes(twoPointsList: List<List<LatLng>>, cityId: Int): Single<Route> {
        return routingApi.provide()
                .let { api ->
                    Flowable.fromIterable(twoPointsList)
                            .concatMapEager { api.getRouting(cityId.toString(), RouteMapper.toRoute(it)).toFlowable() }
                }
                .map { it.result.requireNotNull("result") }
                .map { RouteMapper.toDomain(it.first()) }
                .reduce { r1, r2 ->
                    Route(r1.points + r2.points, (r1.eta ?: 0L) + (r2.eta ?: 0L))
                }
                .toSingle()
    }

}
