/*
 * Looks up places through two backend services and turns their responses into domain points.
 * Reverse search sends the current order's city id and the coordinates to the rates API. Text
 * search sends the city id, query and optional country code to the rider API's geo proxy. Both
 * paths unwrap the response data, pull out the list, re-emit it one item at a time as an
 * Observable, map each item through a mapper that gets the string resolver, and collect the result
 * back into a Single list. The nested function objects are stateless singletons shared by all
 * calls.
 */
package com.redmadrobot.data.di.network

import com.redmadrobot.data.api.ApiServiceProvider
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.factories.RatesApi
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.request.LocationRequest2
import com.redmadrobot.data.response.NearPointsResponse
import com.redmadrobot.data.response.PointsResponse
import com.redmadrobot.data.entity.search.NWNearPoint
import com.redmadrobot.data.entity.search.NWPoint
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.mapping.PointMapper
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Each search asks its provider for a service and reads the city id from the map controller's
 * current order when that search is called, so a change of order between calls changes the city
 * searched.
 */
class CityPointsRepository(
    private val cityApi: ApiServiceProvider<RatesApi>,
    private val riderApi: TripApiProvider<RiderApi>,
    private val cityHolder: MapController,
    private val resourceManager: StringResolver
) : PlaceRepository {

    override fun searchPlaces(latitude: String, longitude: String): Single<List<FullInfoPoint>> {
        // Street filtering runs after mapping, so the list can come back shorter than the
        // response, or empty.
        return cityApi.provide()
            .getNear(LocationRequest2(cityHolder.currentOrder.cityId, latitude, longitude))
            .getResponseData()
            .map(NearPointsExtractor)
            .flatMapObservable(NearPointsFlattener)
            .convertSkipErrors { PointMapper.nearPointToPoint(it, resourceManager) }
            .filter(StreetNameFilter)
            .toList()
    }

    override fun searchPlacesFiltered(
        query: String,
        locationIso2: String?,
        suggest: Boolean
    ): Single<List<NavPoint>> {
        // No street filter runs on this path, so street entries without a house number are kept.
        return riderApi.provide()
            .geoProxySearch(cityHolder.currentOrder.cityId, query, locationIso2)
            .getResponseData()
            .map(ResultsExtractor)
            .flatMapObservable(PointsFlattener)
            .convertSkipErrors { PlaceMapper.fromNWPoint(it, resourceManager) }
            .toList()
    }

    private object ResultsExtractor : Function<PointsResponse, List<NWPoint>> {
        override fun apply(response: PointsResponse) = response.extractResults()

        private fun PointsResponse.extractResults() = requireNotNull(points, "results")
    }

    private object PointsFlattener : Function<List<NWPoint>, Observable<NWPoint>> {
        override fun apply(points: List<NWPoint>) = points.flattenPoints()

        private fun List<NWPoint>.flattenPoints() = Observable.fromIterable(this)
    }

    private object NearPointsExtractor : Function<NearPointsResponse, List<NWNearPoint>> {
        override fun apply(response: NearPointsResponse) = response.extractNearPoints()

        private fun NearPointsResponse.extractNearPoints() = requireNotNull(nearPoints, "points")
    }

    private object NearPointsFlattener : Function<List<NWNearPoint>, Observable<NWNearPoint>> {
        override fun apply(points: List<NWNearPoint>) = points.flattenNearPoints()

        private fun List<NWNearPoint>.flattenNearPoints() = Observable.fromIterable(this)
    }

    // Drops street-level results that carry no house number
    private object StreetNameFilter : Predicate<FullInfoPoint> {
        override fun test(fullInfoPoint: FullInfoPoint) = fullInfoPoint.isValidPoint()

        private fun FullInfoPoint.isValidPoint(): Boolean {
            // Example: a STREET point with house " " is dropped; a STREET point with house "12",
            // or a point of any other metatype with a null house, is kept.
            return !(point.metatype == AddressType.STREET && point.house.isNullOrBlank())
        }
    }
}
