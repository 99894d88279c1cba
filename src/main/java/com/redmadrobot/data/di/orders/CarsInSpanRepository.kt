/*
 * Fetches the cars near a point for the current order's city and returns them as a list of tracks.
 * The coordinates and the span's south-west and north-east corners are narrowed from Double to
 * Float for the API call. The response's track list goes through requireNotNull, is streamed item
 * by item, converted with TrackMapper.map through convertSkipErrors, and collected back into one
 * list.
 */
package com.redmadrobot.data.di.orders

import com.redmadrobot.taxi.location.LatLngBounds2
import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.track.mapper.TrackMapper
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.nearby.NearbySearchRepository
import io.reactivex.Observable
import io.reactivex.Single

class CarsInSpanRepository(
    private val fastenRiderApi: TripApiProvider<RiderApi>,
    private val cityHolder: MapController
) : NearbySearchRepository {
    override fun searchNearby(lat: Double, lng: Double, span: LatLngBounds2): Single<List<Track>> {
        return fastenRiderApi.provide().getTracks(
            cityHolder.getCurrentOrder().cityId,
            lat.toFloat(), lng.toFloat(),
            span.southWest.latitude.toFloat(), span.southWest.longitude.toFloat(),
            span.northEast.latitude.toFloat(), span.northEast.longitude.toFloat()
        )
            .map { it.requireNotNull("tracks") }
            .flatMapObservable { Observable.fromIterable(it) }
            .convertSkipErrors { TrackMapper.map(it) }
            .toList()
    }
}
