/*
 * Callable check that reports whether the GPS location provider is enabled, yielding false if the
 * location service is unavailable.
 */
package com.redmadrobot.domain.di

import android.content.Context
import android.location.LocationManager

internal class GpsProviderCheck
constructor(
    private val context: Context
) : () -> Boolean {
    override fun invoke(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
