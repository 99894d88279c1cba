/*
 * Pairs a map camera target with its zoom level.
 */
package com.redmadrobot.taxi.location

import com.google.android.gms.maps.model.LatLng

class CameraPosition2(
        val position: LatLng,
        val zoom: Float
)
