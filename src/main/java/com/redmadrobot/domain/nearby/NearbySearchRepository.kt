/*
 * Searches tracks near a latitude and longitude limited by map bounds (LatLngBounds2 aliased as
 * MapBounds), emitting the result list once.
 */
package com.redmadrobot.domain.nearby

import com.redmadrobot.taxi.location.LatLngBounds2 as MapBounds
import com.redmadrobot.domain.entity.track.Track
import io.reactivex.Single

interface NearbySearchRepository {
    fun searchNearby(
        latitude: Double,
        longitude: Double,
        bounds: MapBounds
    ): Single<List<Track>>
}
