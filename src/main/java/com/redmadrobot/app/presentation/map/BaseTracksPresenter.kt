/*
 * Shared lifecycle and reload throttling for map track presenters. subscribe stores the latest map
 * request and hands it to the subclass's loadTracks. start replays that stored request after a
 * stop, and stop disposes the active load before calling the subclass hook. Subclasses call
 * rememberParams once data arrives, shouldRefresh to skip reloads near the last loaded point, and
 * emitCount to feed observeCount.
 */
package com.redmadrobot.app.presentation.map

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.util.absoluteValue
import com.redmadrobot.domain.extensions.distanceTo
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Base class with common for all track presentations behavior.
 */
abstract class BaseTracksPresenter(
    tracksConfigProvider: TracksAvailabilityChecker
) : TracksPresenter {

    private val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    private val tracksConfigHolder: TracksAvailabilityChecker = tracksConfigProvider

    /**
     * lastParams is the request whose data last arrived; currentParams is the latest one asked for
     * and the one start reloads.
     */
    private var lastParams: MapRequest? = null
    private var currentParams: MapRequest? = null
    private var subscription: Disposable? = null

    protected abstract fun onStart()

    protected abstract fun onStop()

    final override fun start() {
        val params = currentParams
        if (params != null) {
            subscription = loadTracks(params)
        }
        onStart()
    }

    final override fun stop() {
        subscription?.dispose()
        onStop()
    }

    final override fun subscribe(position: LatLng, span: LatLngBounds2): Disposable {
        val mapRequest = MapRequest(position, span)
        currentParams = mapRequest
        subscription = loadTracks(mapRequest)
        // The returned handle disposes whichever load is current when it is disposed, which may be
        // a later one that start put in subscription.
        return Disposables.fromAction { subscription?.dispose() }
    }

    protected fun shouldRefresh(newPoint: LatLng): Boolean {
        return tracksConfigHolder.isTracksAvailable() && isFarFromLast(newPoint)
    }

    private fun isFarFromLast(lng: LatLng): Boolean {
        // With no loaded request yet, any point counts as far, so the first shouldRefresh check
        // passes whenever tracks are available.
        val lastPoint = lastParams?.position ?: return true
        return absoluteValue(lng.distanceTo(lastPoint)) > 100
    }

    protected fun rememberParams(params: MapRequest) {
        lastParams = params
    }

    protected fun emitCount(count: Int) {
        countSubject.onNext(count)
    }

    override fun observeCount(): Observable<Int> {
        return countSubject.observeOn(Schedulers.computation())
    }

    protected class MapRequest(val position: LatLng, val span: LatLngBounds2)

    protected abstract fun loadTracks(params: MapRequest): Disposable
}
