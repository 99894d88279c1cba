/*
 * One progress step: how long it lasts, the progress value it reaches, and the interpolator that
 * shapes the motion.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages2

import android.view.animation.Interpolator

import com.redmadrobot.app.presentation.order_status.find_car.stages.Stage

data class FindCarProgressStage(
    override val durationMs: Long,
    val progress: Int,
    val interpolator: Interpolator
): Stage
