/*
 * Supplies StageSequencer, driven by the given StartSignal, with a fixed three-step progress
 * script: 65 s easing to 80, 65 s easing to 95, then 60 s linear to 98, which is 190 s in all.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages2

import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.redmadrobot.app.presentation.order_status.find_car.stages.StageSequencer
import com.redmadrobot.app.presentation.order_status.find_car.stages.StartSignal

class DefaultFindCarProgressStages(starter: StartSignal)
    : StageSequencer<FindCarProgressStage>(starter) {

    override val stages = listOf(
        FindCarProgressStage(65_000L, 80, DecelerateInterpolator(1.2f)),
        FindCarProgressStage(65_000L, 95, DecelerateInterpolator()),
        FindCarProgressStage(60_000L, 98, LinearInterpolator())
    )

    override val loopStart = Int.MAX_VALUE
}
