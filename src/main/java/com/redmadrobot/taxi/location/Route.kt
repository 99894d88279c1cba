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
    /**
     * The route as order tracking reads it, a triple of start, end and waypoints.
     */
    val first get() = start
    val second get() = end
    val third get() = waypoints
    operator fun component1() = start
    operator fun component2() = end
    operator fun component3() = waypoints

    companion object {
        private val EMPTY = Route(null, null, null)
        fun getEmpty() = Route.EMPTY
    }
}
