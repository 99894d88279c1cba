/*
 * Computes the initial bearing between two map points in degrees, then folds the angle into
 * −180..180.
 */
package com.redmadrobot.data.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

fun LatLng?.bearing(other: LatLng?): Float {
    if (this == null || other == null)
        return 0F
    // Initial bearing from this point to the other one, in degrees
    val llat1 = this.latitude * 3.14159F / 180
    val llon1 = this.longitude * 3.14159F / 180
    val llat2 = other.latitude * 3.14159F / 180
    val llon2 = other.longitude * 3.14159F / 180
    val y: Double = sin(llon2 - llon1) * cos(llat2)
    val x: Double = cos(llat1) * sin(llat2) - sin(llat1) * cos(llat2) * cos(llon2 - llon1)
    // atan2 gives −180..180, and adding 360 then taking mod 360 maps that to 0..360.
    // normalizeDegrees then maps it back, so 270 becomes −90.
    return ((Math.toDegrees(atan2(y, x)) + 360) % 360).toFloat().normalizeDegrees()
}

fun Float.normalizeDegrees(): Float {
    if (this in -180F..180F)
        return this
    var result = this
    while (result > 180) {
        result -= 360F
    }
    while (result < -180) {
        result += 360F
    }
    return result
}
