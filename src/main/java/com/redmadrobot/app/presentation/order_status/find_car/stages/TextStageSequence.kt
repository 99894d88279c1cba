/*
 * Defines the timed text captions for the car search. Sixteen stages of title and description
 * resources play once, and then the stages from index 2 onward loop forever. Three stages carry
 * the retry limit from the settings store as their visible car limit. A separate start stage with
 * an unbounded duration is exposed but is not in the timed list.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

import com.redmadrobot.domain.repository.settings.SettingsStore
import ru.rutaxi.vezet.R

class TextStageSequence(
    starter: StartSignal,
    private val remoteConfigRepository: SettingsStore
) : StageSequencer<TextStage>(starter) {
    /**
     * The first pass lasts 191000 ms, after which the loop restarts at the description_3 stage,
     * and each later cycle lasts 181000 ms.
     */
    override val loopStart: Int = 2
    /**
     * Read once when the sequence is built, and the same value goes into all three limited stages.
     */
    private val configLimit = remoteConfigRepository.retryLimit
    /**
     * Not part of stages, so observe() never emits it.
     */
    val startStage = TextStage(
        titleRes = R.string.find_car_title_1,
        descriptionRes = R.string.find_car_description_1,
        durationMs = Long.MAX_VALUE
    )
    /**
     * Emission times follow the running sum of earlier durations: stage 0 at 0 ms, stage 1 at
     * 5000, stage 2 at 10000, stage 4 at 20000 and stage 6 at 50000. The last stage starts at
     * 130000.
     */
    override val stages: List<TextStage> = listOf(
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_1,
            5000
        ),
        TextStage(
            R.string.find_car_title_2,
            R.string.find_car_description_2,
            5000
        ),
        TextStage(
            R.string.find_car_title_2,
            R.string.find_car_description_3,
            5000,
            visibleCarLimit = configLimit
        ),
        TextStage(
            R.string.find_car_title_2,
            R.string.find_car_description_13,
            5000,
            visibleCarLimit = configLimit
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_4,
            15_000,
            visibleCarLimit = configLimit
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_5,
            15_000
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_6,
            7_500
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_7,
            7_500
        ),
        TextStage(
            R.string.find_car_title_2,
            R.string.find_car_description_8,
            5000
        ),
        TextStage(
            R.string.find_car_title_2,
            R.string.find_car_description_9,
            5000
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_10,
            15_000
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_5,
            15_000
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_11,
            7_500
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_7,
            7_500
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_12,
            10_000
        ),
        TextStage(
            R.string.find_car_title_1,
            R.string.find_car_description_13,
            61_000
        )
    )
}
