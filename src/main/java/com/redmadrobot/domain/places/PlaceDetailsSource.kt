/*
 * Looks up a coordinate wrapper for a place by its string id.
 */
package com.redmadrobot.domain.places

import com.redmadrobot.taxi.location.LatLngWrapper
import io.reactivex.Single

interface PlaceDetailsSource {
    fun getPlaceDetails(placeId: String): Single<LatLngWrapper>
}
