/*
 * Builds a TrackMarkersPresenter whose tracks come from a FindCarTracksInteractor that reads a
 * TrackCache through TracksMapper, rather than from a TracksProvider passed in directly.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.presentation.map.CarMarkerFactory
import com.redmadrobot.app.presentation.map.TrackMarkersPresenter
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.domain.tracks.TrackCache
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker

class FindCarInteractorPresenterFactory(
    private val tracksConfigProvider: TracksAvailabilityChecker,
    private val trackIconFactory: CarMarkerFactory,
    private val googleMapListeners: MapEventBridge,
    private val tracksInteractor: TrackCache,
    private val findCarTracksInteractorFactory: FindCarTracksInteractorFactory
): PresenterFactory2 {

    /**
     * Each call creates a new TracksMapper, interactor and presenter; only the constructor's
     * collaborators are shared between presenters.
     */
    override fun createPresenter(): TracksPresenter {
        return TrackMarkersPresenter(
            tracksConfigProvider,
            findCarTracksInteractorFactory.createInteractor(TracksMapper(tracksInteractor)),
            trackIconFactory,
            googleMapListeners
        )
    }
}
