/*
 * Describes one car-tracking step: how many cars may show, how many already show, whether they
 * move, and for how long.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

class TrackStage(
    val maxVisibleCars: Int,
    val alreadyVisible: Int,
    override val durationMs: Long,
    val isMoving: Boolean
) : Stage {

    override fun toString(): String =
        "FindCarTrackStage(maxVisibleCars=$maxVisibleCars, alreadyVisible=$alreadyVisible, " +
            "durationMs=$durationMs, isMoving=$isMoving)"
}
