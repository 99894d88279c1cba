/*
 * Common contract for timed stages: durationMs is how long the sequencer waits before emitting the
 * next stage.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

interface Stage {

    val durationMs: Long
}
