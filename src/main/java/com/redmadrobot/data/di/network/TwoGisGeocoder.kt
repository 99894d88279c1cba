/*
 * Turns typed addresses into coordinates and coordinates into places through a 2Gis search
 * service. A region-scoped suggest request is tried first, and it falls back to a free-text
 * geocode built from city, street and house. getRegion caches a region id per city, and
 * searchPlacesFiltered chains it into searchInRegion; any error or an empty filtered list drops to
 * searchByStreet. getPlaceDetails builds on this: it picks the candidate nearest the current
 * order's centre and stores the result per address in a small LRU cache, including misses. Both
 * search paths pass errors through mapSearchErrors, so an IOException keeps its type.
 */
package com.redmadrobot.data.di.network

import androidx.collection.LruCache
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.data.api.ProfileApiProvider
import com.redmadrobot.data.factories.GeoSearchService
import com.redmadrobot.data.response.route.SearchResponse as GeoCodeResponse
import com.redmadrobot.data.api.place.PlaceResponse
import com.redmadrobot.data.api.place.VenueResponse
import com.redmadrobot.data.api.search.SearchResponse
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.mapper.route.RouteMapper
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.exception.ObjectNotFoundException
import com.redmadrobot.domain.exception.TwoGisSearchException
import com.redmadrobot.domain.extensions.distanceTo as distanceTo3
import com.redmadrobot.domain.extensions.isNetworkError
import com.redmadrobot.domain.places.PlaceDetailsSource
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.taxi.location.hasNoLocation
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.math.abs

/**
 * Serves as both PlaceDetailsSource and PlaceRepository; regionIds and geoPointCache are instance
 * state shared by all calls, and the LRU holds at most 10 addresses.
 */
class TwoGisGeocoder(
    private val searchApi: ProfileApiProvider<GeoSearchService>,
    private val cityHolder: MapController,
    private val resourceManager: StringResolver
) : PlaceDetailsSource, PlaceRepository {

    // 2Gis regions ids
    private val regionIds = HashMap<String, Int>()
    // address -> found geopoint, NO_LOCATION marks addresses without one
    private val geoPointCache = LruCache<String, LatLngWrapper>(10)

    /**
     * Looks up the region by the current order's cityId. A cached non-zero id is returned without
     * a request; otherwise the order centre is sent as "lon,lat" and the parsed id is stored. A
     * parsed 0 is stored too, but takeIf treats it as a miss, so the next call asks again.
     */
    fun getRegion(): Single<Int> {
        val city = cityHolder.getCurrentOrder().cityId
        val id = regionIds[city]?.takeIf { it != 0 }
        return if (id != null) {
            Single.fromCallable(RegionIdCallable(id))
        } else {
            val location = cityHolder.getCurrentOrder().center
            searchApi.provide().getRegion(latLon = location.formatLatLng())
                .map(RegionIdParser)
                .doOnSuccess { regionId -> regionIds[city] = regionId }
        }
    }

    /**
     * Wraps an id that is already known so the cached branch returns a Single just like the
     * network branch.
     */
    private class RegionIdCallable(private val regionId: Int) : Callable<Int> {

        override fun call() = getRegionId()

        fun getRegionId() = regionId
    }

    private object RegionIdParser : Function<SearchResponse, Int> {

        override fun apply(response: SearchResponse) = parseRegionId(response)

        /**
         * Takes the first item's id; a missing result, an empty list or a null id gives 0.
         */
        fun parseRegionId(response: SearchResponse): Int {
            return response.result?.items?.firstOrNull()?.id?.toInt() ?: 0
        }
    }

    /**
     * Errors from the region lookup or the region search, including the TwoGisSearchException made
     * by mapSearchErrors, are replaced by the street geocode; the filtered flag is not read.
     */
    override fun searchPlacesFiltered(query: String, house: String?, filtered: Boolean) =
        getRegion()
            .flatMap { searchInRegion(query, house, it) }
            .onErrorResumeNext { searchByStreet(query, house) }

    private fun searchInRegion(query: String, house: String?, regionId: Int): Single<List<NavPoint>> {
        // For example, query "Lenina" with house null gives "Lenina " and then "Lenina" after
        // trim; with house "5" it gives "Lenina 5".
        val text = buildString {
            append(query)
            append(" ")
            append(house ?: "")
        }.trim()
        // An error coming from the searchByStreet fallback is not an IOException unless it is a
        // network error, so it is wrapped again here with this text and the region id.
        return mapSearchErrors(
            searchApi.provide()
                .suggestAddress(text, regionId)
                .doOnSuccess(ErrorLogger)
                .map(ResultItemsExtractor)
                .map { list ->
                    list.asSequence()
                        .filter { it.isMatchableType }
                        .map { PlaceMapper.fromSavedPoint(it, resourceManager) }
                        .toList()
                }
                .flatMap { if (it.isEmpty()) searchByStreet(query, house) else Single.just(it) },
            text,
            regionId
        )
    }

    override fun searchPlaces(
        latitude: String,
        longitude: String
    ): Single<List<FullInfoPoint>> {
        // The service takes the point as "longitude,latitude", the reverse of this method's
        // parameter order.
        return searchApi.provide()
            .searchPlaceByRadius(point = "$longitude,$latitude")
            .map(ReverseGeocodeMapper(latitude, longitude))
    }

    /**
     * The cache is read when the Single is subscribed, not when it is built. A cached noLocation
     * marker fails with ObjectNotFoundException without a request, and a missing entry starts
     * searchAddress.
     */
    override fun getPlaceDetails(address: String) =
        Single.defer {
            geoPointCache.get(address)?.let { geoPoint ->
                if (geoPoint.hasNoLocation()) {
                    Single.error<LatLngWrapper>(
                        ObjectNotFoundException(
                            "For address: $address no geopoint was found"
                        )
                    )
                } else {
                    Single.just(geoPoint)
                }
            } ?: searchAddress(address)
        }

    private fun searchAddress(address: String): Single<LatLngWrapper> {
        // An empty house disappears in both paths: it is trimmed off in searchInRegion and
        // filtered out as blank in searchByStreet.
        return searchPlacesFiltered(address, "", false)
            .map { pickClosest(it) }
            .doOnSuccess { geoPoint -> geoPointCache.put(address, geoPoint) }
            .doOnError { e ->
                if (!e.isNetworkError()) {
                    // A miss is cached only for non-network failures, so a lost connection lets a
                    // later call retry. An empty candidate list makes pickClosest throw, and that
                    // also reaches this branch and caches the marker.
                    geoPointCache.put(address, LatLngWrapper.noLocation)
                }
            }
    }

    /**
     * Points with no coordinates are dropped, and the rest are ranked by distance from the current
     * order's centre; if none remain, minBy gives null and !! throws.
     */
    private fun pickClosest(list: List<NavPoint>): LatLngWrapper {
        val ref = cityHolder.getCurrentOrder().center
        return list.mapNotNull { it.coordinates }
            .minBy { pos ->
                abs(pos.toLatLng().distanceTo3(ref))
            }!!
    }

    private class ReverseGeocodeMapper(
        private val latitude: String,
        private val longitude: String
    ) : Function<VenueResponse, List<FullInfoPoint>> {
        override fun apply(response: VenueResponse) = mapToAddresses(response)

        private fun mapToAddresses(response: VenueResponse) =
            RouteMapper.toRoutePoints(response, latitude, longitude)
    }

    private object ResultItemsExtractor : Function<PlaceResponse, List<PlaceResponse.Place2>> {

        override fun apply(response: PlaceResponse) = extractResults(response)

        /**
         * A null result or null items becomes an empty list, which later triggers the street
         * fallback.
         */
        private fun extractResults(response: PlaceResponse) = response.result?.items.orEmpty()
    }

    private object ErrorLogger : Consumer<PlaceResponse> {

        override fun accept(response: PlaceResponse) = logErrorResponse(response)

        private fun logErrorResponse(response: PlaceResponse) {
            // Codes 200 and 404 pass silently; any other code, including a null meta, is only
            // logged, and the response continues down the chain.
            if (response.meta?.code != 200 && response.meta?.code != 404) {
                Timber.w("2Gis request error: ${response.meta}")
            }
        }
    }

    private val PlaceResponse.Place2.isMatchableType: Boolean
        get() = (type == "street" || type == "building" || type == "branch" || type == "station") &&
            point != null && address != null

    private fun searchByStreet(
        street: String,
        house: String?
    ): Single<List<NavPoint>> {
        // For example, city "Kazan", street "Baumana" and house null give "Kazan,Baumana"; blank
        // parts are removed before joining, so no empty comma segments appear.
        val text = listOf(
            cityHolder.getCurrentOrder().cityName,
            street,
            house ?: ""
        ).filter { !it.isBlank() }
            .joinToString(",")
            .trim()
        // The region id is null here because this request is not scoped to a region.
        return mapSearchErrors(
            searchApi.provide()
                .getGeoCodeAddressFullInfo(query = text)
                .map(GeoObjectsMapper),
            text,
            null
        )
    }

    private object GeoObjectsMapper :
        Function<GeoCodeResponse, List<NavPoint>> {

        override fun apply(response: GeoCodeResponse) =
            extractGeoObjects(response)

        /**
         * Each item becomes a NavPoint through RouteMapper.toRoute; a null result or null items
         * give an empty list.
         */
        private fun extractGeoObjects(response: GeoCodeResponse) =
            response.result?.items?.map(RouteMapper::toRoute).orEmpty()
    }

    /**
     * Puts longitude first, the same "lon,lat" order used for the radius search.
     */
    private fun LatLng.formatLatLng() = String.format("%s,%s", longitude, latitude)

    // Network errors pass through unchanged, the rest become TwoGisSearchException
    private fun <T> mapSearchErrors(
        single: Single<T>,
        requestAddress: String,
        number: Int?
    ): Single<T> =
        single.onErrorResumeNext {
            // The original throwable is not handed to TwoGisSearchException, and the current order
            // is read when the error happens, not when the request was built.
            Single.error<T>(
                if (it is IOException) it else TwoGisSearchException(
                    cityHolder.getCurrentOrder(),
                    requestAddress = requestAddress,
                    number = number
                )
            )
        }

    companion object
}
