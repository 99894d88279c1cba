/*
 * Map contract: an optional current position, a place lookup on two query strings that returns
 * points once, and camera movement to a coordinate.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Single

interface MapView2 {

  val currentLocation: LatLng?

  fun findPlaces(query: String, query2: String): Single<List<FullInfoPoint>>

  fun moveCameraTo(latitude: Double, longitude: Double)
}
