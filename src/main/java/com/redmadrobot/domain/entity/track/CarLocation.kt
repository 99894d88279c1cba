/*
 * Pairs a carId string with a LatLng position and a Long timestamp.
 */
package com.redmadrobot.domain.entity.track

import com.google.android.gms.maps.model.LatLng

class CarLocation(
        val carId: String,
        val position: LatLng,
        val timestamp: Long
)
