/*
 * Builds marker options for a car: centred on its position, rotated by the bearing toward the
 * target and drawn at z-index 20. Unless an icon is passed, a day or night icon is chosen from the
 * device's current hour.
 */
package com.redmadrobot.app.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.redmadrobot.data.util.bearing
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

fun createCarMarker(position: LatLng, target: LatLng?, icon: BitmapDescriptor? = null): MarkerOptions {
    return MarkerOptions()
        .position(position)
        .rotation(position.bearing(target))
        .anchor(0.5f, 0.5f)
        .zIndex(20f)
        .icon(icon ?: defaultCarIcon())
}

private fun defaultCarIcon(): BitmapDescriptor =
    BitmapDescriptorFactory.fromResource(if (isDaytime()) R.drawable.img_map_car else R.drawable.img_map_car_lights)

private fun isDaytime(): Boolean {
    val hour = DateTime.now().hourOfDay().get()
    // Hours 7 through 18 count as day, so 18:59 gets the day icon and 19:00 the lit one.
    return hour in 7..18
}
