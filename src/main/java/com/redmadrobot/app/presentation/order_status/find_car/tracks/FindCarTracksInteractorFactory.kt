/*
 * Creates a FindCarTracksInteractor around any given TracksProvider, reusing the injected stage
 * sequence and network status for every interactor it builds.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.redmadrobot.app.presentation.order_status.find_car.stages.TrackStageSequence
import com.redmadrobot.domain.tracks.TracksProvider
import com.redmadrobot.domain.network.NetworkStatus

class FindCarTracksInteractorFactory(
    private val trackStageFactory: TrackStageSequence,
    private val networkStateManager: NetworkStatus
) {

    fun createInteractor(tracksInteractor: TracksProvider) = FindCarTracksInteractor(
        tracksInteractor,
        trackStageFactory,
        networkStateManager
    )
}
