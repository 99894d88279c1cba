/*
 * Provides a search radius and geocodes a text request to a LatLng; the radius argument is
 * nullable.
 */
package com.redmadrobot.domain.repository.geocoding

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

interface GeocodingService {

    fun getSearchRadius(): Single<Int>

    fun geocodeAddress(request: String, searchRadius: Int?): Single<LatLng>

}
