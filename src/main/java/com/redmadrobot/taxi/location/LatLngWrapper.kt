/*
 * Serializable coordinate pair where NaN in either field means no location; the private
 * constructor leaves only a LatLng or noLocation as sources.
 */
package com.redmadrobot.taxi.location

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * NaN coordinates mark a missing location.
 */
class LatLngWrapper private constructor(
    val latitude: Double,
    val longitude: Double
) : Serializable {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    /**
     * A missing location comes back as LatLng(0.0, 0.0), which looks like a real point, so check
     * hasNoLocation first.
     */
    fun toLatLng(): LatLng = if (latitude.isNaN() || longitude.isNaN()) Return_LatLng else LatLng(
        latitude,
        longitude
    )

    override fun toString(): String {
        return if (hasNoLocation()) "LatLngWrapper(HAS_NO_LOCATION)"
        else "LatLngWrapper(latitude=$latitude, longitude=$longitude)"
    }

    companion object {
        private val Return_LatLng = LatLng(0.0, 0.0)
        private val NO_LOCATION = LatLngWrapper(Double.NaN, Double.NaN)
        val noLocation get() = NO_LOCATION
    }
}
