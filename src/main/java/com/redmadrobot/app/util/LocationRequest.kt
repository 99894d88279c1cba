/*
 * Builds a Play services location request with high-accuracy priority.
 */
package com.redmadrobot.app.util

import com.google.android.gms.location.LocationRequest

fun createHighAccuracyRequest(): LocationRequest {
    return LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
}
