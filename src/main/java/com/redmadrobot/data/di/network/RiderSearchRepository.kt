/*
 * Serves both place searches from the rider API's explorer endpoints, mapping each item of the
 * response data with ExplorerPointMapper.
 */
package com.redmadrobot.data.di.network

import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.api.payment.ExplorerResponse
import com.redmadrobot.data.explorer.mapping.ExplorerPointMapper
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Single
import io.reactivex.functions.Function

class RiderSearchRepository(private val riderApi: TripApiProvider<RiderApi>) : PlaceRepository {

    override fun searchPlaces(latitude: String, longitude: String): Single<List<FullInfoPoint>> {
        // The coordinates are parsed while the Single is being built, so a malformed string throws
        // straight to the caller rather than arriving as onError.
        return riderApi.provide().searchByLatLng(latitude.toDouble(), longitude.toDouble())
            .map(NearPointsMapper)
    }

    override fun searchPlacesFiltered(
        query: String,
        locationIso2: String?,
        suggest: Boolean
    ): Single<List<NavPoint>> {
        // When a country code is present, it is added to the end of the query text after a space.
        val lookup = if (locationIso2 != null) "$query $locationIso2" else query
        return riderApi.provide().searchExplorer(lookup, null).map(PlacePointsMapper)
    }

    private object PlacePointsMapper : Function<ExplorerResponse, List<NavPoint>> {
        override fun apply(response: ExplorerResponse) = response.toPlaces()

        /**
         * A null data field gives an empty list rather than an error; the near-point mapper below
         * treats it the same way.
         */
        private fun ExplorerResponse.toPlaces() = data.orEmpty().map { ExplorerPointMapper.toPlace(it) }
    }

    private object NearPointsMapper : Function<ExplorerResponse, List<FullInfoPoint>> {
        override fun apply(response: ExplorerResponse) = response.toNearPoints()

        private fun ExplorerResponse.toNearPoints() = data.orEmpty().map { ExplorerPointMapper.toSearchResult(it) }
    }
}
