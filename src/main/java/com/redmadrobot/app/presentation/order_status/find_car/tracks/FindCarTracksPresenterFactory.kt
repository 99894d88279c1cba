/*
 * Builds a TrackMarkersPresenter whose track source is a FindCarTracksInteractor wrapping the
 * injected TracksProvider directly, with no mapping step.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.presentation.map.CarMarkerFactory
import com.redmadrobot.app.presentation.map.TrackMarkersPresenter
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.domain.tracks.TracksProvider

class FindCarTracksPresenterFactory(
    private val tracksConfigProvider: TracksAvailabilityChecker,
    private val fastenTracksInteractor: TracksProvider,
    private val trackIconFactory: CarMarkerFactory,
    private val googleMapListeners: MapEventBridge,
    private val findCarTracksInteractorFactory: FindCarTracksInteractorFactory
): PresenterFactory2 {

    /**
     * Every call makes a new interactor with its own threads and queue, so each presenter's tracks
     * are independent of the others.
     */
    override fun createPresenter(): TracksPresenter {
        return TrackMarkersPresenter(
            tracksConfigProvider,
            findCarTracksInteractorFactory.createInteractor(fastenTracksInteractor),
            trackIconFactory,
            googleMapListeners
        )
    }
}
