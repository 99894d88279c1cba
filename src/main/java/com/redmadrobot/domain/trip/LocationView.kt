package com.redmadrobot.domain.trip

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.point.FullInfoPoint

interface LocationView {

    fun showPoint(point: FullInfoPoint)

    /**
     * Returns a non-null LatLng synchronously, with no loading state.
     */
    fun getLocation(): LatLng

    fun hideLocation()
}
