/*
 * Loads car tracks near the requested map position, draws them on a TrackMarkerManager layer and
 * reports the loaded count through emitCount. setMap must run first to create the layer; until it
 * does, results are loaded but not drawn. onStop hides the tracks and sets a flag, so the next
 * loadTracks reloads them when tracks are available, even if shouldRefresh says no.
 */
package com.redmadrobot.app.presentation.map

import com.google.android.gms.maps.GoogleMap
import com.redmadrobot.app.presentation.base_order.view.marker.TrackMarkerManager
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.tracks.TrackCache
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import timber.log.Timber
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class CarTracksPresenter(
    private val tracksConfigProvider: TracksAvailabilityChecker,
    private val trackInteractor: TrackCache
) : BaseTracksPresenter(tracksConfigProvider) {

    private var trackDisposable: Disposable? = null

    private var trackLayer: TrackMarkerManager? = null

    private var tracksCleared = false

    override fun setMap(map: GoogleMap) {
        trackLayer = TrackMarkerManager(
            { track -> trackInteractor.saveTrack(track) },
            { id -> trackInteractor.deleteTrack(id) }
        )
        trackLayer?.let {
            it.onMapReady(map)
            it.showTimedTracks(trackInteractor.getAnimationTimes())
        }
    }

    override fun onStart() {}

    override fun onStop() {
        trackLayer?.showTracks(emptyList())
        tracksCleared = true
    }

    override fun loadTracks(params: MapRequest): Disposable {
        val disposable: Disposable
        // && binds tighter than ||, so this reads as (cleared and available) or refresh needed. A
        // new request disposes the previous subscription first.
        if (tracksCleared && tracksConfigProvider.isTracksAvailable() || shouldRefresh(params.position)) {
            trackDisposable?.dispose()
            disposable = trackInteractor.loadTracks(
                params.position.latitude,
                params.position.longitude,
                params.span
            )
                .ioToMain()
                .subscribe(
                    { tracks ->
                        emitCount(tracks.size)
                        rememberParams(params)
                        tracksCleared = false
                        trackLayer?.showTracks(tracks)
                    },
                    { e ->
                        emitCount(-1)
                        Timber.tag("CarTracks").e(e)
                    }
                )
            trackDisposable = disposable
        } else {
            // When the load is skipped, 0 is emitted and the last subscription, or an empty one,
            // is returned, so callers always get a disposable.
            emitCount(0)
            disposable = trackDisposable ?: Disposables.empty()
        }
        return disposable
    }
}
