/*
 * Wraps the map's visible region into LatLngBounds2 from its south-west and north-east corners,
 * and adds an animateCamera overload with a duration but no completion callback.
 */
package com.redmadrobot.app.extensions

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.redmadrobot.taxi.location.LatLngBounds2

fun GoogleMap.getCurrentSpan(): LatLngBounds2 =
        projection.visibleRegion.latLngBounds.let {
            LatLngBounds2(it.southwest, it.northeast)
        }

fun GoogleMap.animateCamera(update: CameraUpdate, durationMs: Int) {
    animateCamera(update, durationMs, null)
}
