package com.redmadrobot.taxi.location

import java.io.Serializable

/**
 * start and end are nullable; getEmpty returns one shared all-null instance.
 */
class Route(
        var start: LatLngWrapper?,
        var end: LatLngWrapper?,
        val waypoints: List<LatLngWrapper>?
) : Serializable {
    companion object {
        private val EMPTY = Route(null, null, null)
        fun getEmpty() = Route.EMPTY
    }
}
