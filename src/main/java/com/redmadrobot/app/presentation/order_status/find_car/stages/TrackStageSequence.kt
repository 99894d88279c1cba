/*
 * Six track stages are emitted at 0, 10000, 65000, 75000, 120000 and 190000 ms. From 191000 ms,
 * stages 1 to 5 repeat in 181000 ms cycles.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

class TrackStageSequence(starter: StartSignal) : StageSequencer<TrackStage>(starter) {
    override val stages: List<TrackStage> =
        listOf(
            TrackStage(4, 0, 10000, false),
            TrackStage(4, 4, 55000, true),
            TrackStage(7, 4, 10000, false),
            TrackStage(7, 7, 45000, true),
            TrackStage(Int.MAX_VALUE, 7, 70000, true),
            TrackStage(4, Int.MAX_VALUE, 1000, true)
        )

    override val loopStart: Int = 1
}
