/*
 * Stores a coordinate pair with a time, builds its LatLng once at construction, and compares
 * points by exact coordinates and time.
 */
package com.redmadrobot.domain.entity.track

import com.google.android.gms.maps.model.LatLng

class TrackPoint(
        val latitude: Double,
        val longitude: Double,
        val time: Long
) {
    val latLng = LatLng(latitude, longitude)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode.
        return other is TrackPoint &&
                this.latitude.compareTo(other.latitude) == 0 &&
                this.longitude.compareTo(other.longitude) == 0 &&
                this.time == other.time
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = result * 31 + longitude.hashCode()
        result = result * 31 + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackPoint(latitude=$latitude, longitude=$longitude, time=$time)"
    }
}
