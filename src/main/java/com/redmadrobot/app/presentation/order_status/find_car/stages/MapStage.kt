/*
 * Holds the map settings and duration for one find-car stage. Its toString reports zoom, pin,
 * radar count and duration, but not carTrail or lastStage.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

class MapStage(
    val mapEndZoom: Float,
    val pinAnimation: Boolean,
    val radarAnimationCount: Int,
    override val durationMs: Long,
    val carTrail: Boolean,
    val lastStage: Boolean = false
) : Stage {

    override fun toString(): String =
        "FindCarMapStage(mapEndZoom=$mapEndZoom, pinAnimation=$pinAnimation, " +
            "radarAnimationCount=$radarAnimationCount, durationMs=$durationMs)"
}
