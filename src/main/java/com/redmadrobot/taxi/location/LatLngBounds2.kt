/*
 * Holds a map bounding box by its south-west and north-east corners.
 */
package com.redmadrobot.taxi.location

import com.google.android.gms.maps.model.LatLng

class LatLngBounds2(
        val southWest: LatLng,
        val northEast: LatLng
)
