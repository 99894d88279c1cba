/*
 * Holds title and description string resources, a duration and an optional visible car limit;
 * toString leaves out the limit.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

class TextStage(
    val titleRes: Int,
    val descriptionRes: Int,
    override val durationMs: Long,
    val visibleCarLimit: Int? = null
) : Stage {

    override fun toString(): String =
        "FindCarTextStage(titleRes=$titleRes, descriptionRes=$descriptionRes, durationMs=$durationMs)"
}
