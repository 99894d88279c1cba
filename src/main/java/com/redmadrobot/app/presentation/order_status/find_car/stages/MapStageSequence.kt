/*
 * Lists eight map stages, which are emitted at 0, 10000, 20000, 65000, 75000, 120000, 130000 and
 * 190000 ms. With loopStart 1, stages 1 to 7 then replay in 181000 ms cycles, starting at 191000
 * ms.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

class MapStageSequence(starter: StartSignal) : StageSequencer<MapStage>(starter) {
    override val loopStart: Int = 1
    override val stages: List<MapStage> = listOf(
        MapStage(16f, false, 2, 10000, true),
        MapStage(16f, false, 2, 10000, false, true),
        MapStage(16f, true, 0, 45000, false),
        MapStage(15f, false, 2, 10000, true),
        MapStage(15f, true, 0, 45000, false),
        MapStage(14f, false, 2, 10000, true),
        MapStage(14f, false, 12, 60000, false),
        MapStage(16f, false, 0, 1000, false,lastStage = true)
    )
}
