/*
 * Measures the distance in meters between map coordinates by converting each LatLng to an Android
 * Location, using Location.distanceTo and widening the result to Double.
 */
package com.redmadrobot.domain.extensions

import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng

infix fun LatLng.distanceTo(latLng: LatLng): Double = this.toLocation().distanceTo(latLng.toLocation()).toDouble()

infix fun LatLng.distanceTo(location: Location): Double = this.toLocation().distanceTo(location).toDouble()

fun LatLng.toLocation(): Location {
    val lat = latitude
    val lng = longitude
    // Only latitude and longitude are copied; the constructor requires a provider name.
    val location = Location(LocationManager.GPS_PROVIDER)
    location.latitude = lat
    location.longitude = lng
    return location
}
