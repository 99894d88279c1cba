/*
 * Marker contract keyed by index. getMarkerPosition returns a nullable LatLng, so callers must
 * handle a null position.
 */
package com.redmadrobot.domain.trip

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.point.FullInfoPoint

interface PointMapView {

    fun addMarker(point: FullInfoPoint, index: Int)

    fun getMarkerPosition(index: Int): LatLng?

    fun clearMarkers()

}
