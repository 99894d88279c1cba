/*
 * Turns a GoogleMap's listener callbacks into RxJava streams. attachMap installs four listeners on
 * a map that push camera positions, zoom levels, move-start reasons and marker clicks into that
 * map's PublishSubjects. The observe methods expose those subjects read-only on the computation
 * scheduler. The map-to-subjects table is the shared state: an observe call for a map that is not
 * attached returns an error stream, so attachMap must come first. detachMap removes the entry and
 * completes its subjects, which ends every open subscription.
 */
package com.redmadrobot.app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.redmadrobot.domain.exception.ObjectNotFoundException
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.HashMap

/**
 * EventBridge for map's events.
 * This is solution designed to pass map's events to MVVM structure.
 * Model:
 * ```
 *   val bridge = MapEventBridge()
 * // VIEW
 *   fun onViewCreated() {
 *       bridge.attachMap(mapView.mapInstance)
 *   }
 *
 *   fun onDestroy() {
 *       bridge.detachMap(map)
 *   }
 *   bridge.observeZoom(map).subscribe(this::onZoomChanged)
 * // VIEWMODEL
 *   fun onInit() {
 *       bridge.observeCameraMoveStarted(map).subscribe(this::onMapMoveStarted)
 *       bridge.observeCameraMove(map).subscribe(this::onMapMove)
 *       bridge.observeCameraIdle(map).subscribe(this::onMapStop)
 *   }
 * ```
 */
class MapEventBridge {

    /**
     * Holds one entry per attached map and keeps a strong reference to each map until detachMap.
     */
    private val subjectsByMap = HashMap<GoogleMap, MapSubjects>()

    /**
     * Method registers map (in order to propagate events/data from [GoogleMap] to [Observable]s)
     *
     * Important! Observables are never complete and now only [detachMap] can complete it.
     * @param map map instance
     */
    fun attachMap(map: GoogleMap) {
        if (!subjectsByMap.isEmpty()) {
            Timber.tag("Check views containing map. It seems that more than one view show map at the same time")
        }
        // getOrPut reuses the subjects of a map that is attached again, so existing subscribers
        // keep getting events while the listeners below are replaced.
        val subjects = subjectsByMap.getOrPut(map) { MapSubjects() }

        // Each setter replaces any listener already set on the map, so afterwards only this bridge
        // receives these four events.
        map.setOnCameraMoveListener(CameraMoveListener(map, this, subjects))
        map.setOnCameraIdleListener(CameraIdleListener(map, this, subjects))
        map.setOnMarkerClickListener(MarkerClickListener(map, this, subjects))
        map.setOnCameraMoveStartedListener(CameraMoveStartedListener(map, this, subjects))
    }

    /**
     * Method unregisters map (registered in [attachMap]) and completes its observables
     *
     */
    fun detachMap(map: GoogleMap) {
        // The entry is removed first, so later observe calls for this map get the error stream.
        // Detaching a map that was never attached does nothing.
        subjectsByMap.remove(map)?.let { subjects ->
            completeSubject(subjects.cameraMoveSubject)
            completeSubject(subjects.moveStartedSubject)
            completeSubject(subjects.cameraIdleSubject)
            completeSubject(subjects.zoomSubject)
            completeSubject(subjects.markerClickSubject)
        }
    }

    fun observeZoom(map: GoogleMap): Observable<Float> {
        // distinctUntilChanged drops repeated zoom values, because every camera move emits the
        // zoom even while panning. For example, 12.0, 12.0, 13.5 reaches subscribers as 12.0,
        // 13.5.
        return subjectsByMap[map]?.zoomSubject?.hide()?.observeOn(Schedulers.computation())?.distinctUntilChanged()
                ?: Observable.error(ObjectNotFoundException("No listeners for map instance $map"))
    }

    fun observeCameraMove(map: GoogleMap): Observable<CameraPosition> {
        // hide() keeps subscribers from casting back to the subject and pushing values. observeOn
        // moves delivery off the thread that invoked the listener.
        return subjectsByMap[map]?.cameraMoveSubject?.hide()?.observeOn(Schedulers.computation())
                ?: Observable.error(ObjectNotFoundException("No listeners for map instance $map"))
    }

    fun observeCameraIdle(map: GoogleMap): Observable<CameraPosition> {
        return subjectsByMap[map]?.cameraIdleSubject?.hide()?.observeOn(Schedulers.computation())
                ?: Observable.error(ObjectNotFoundException("No listeners for map instance $map"))
    }

    fun observeCameraMoveStarted(map: GoogleMap): Observable<Int> {
        // Emits the reason code from the move-started listener unchanged.
        return subjectsByMap[map]?.moveStartedSubject?.hide()?.observeOn(Schedulers.computation())
                ?: Observable.error(ObjectNotFoundException("No listeners for map instance $map"))
    }

    /**
     * Skips a subject that has already ended, so a second detach or an earlier error sends nothing
     * more.
     */
    private fun completeSubject(subject: Subject<*>) {
        if (!(subject.hasComplete() || subject.hasThrowable())) subject.onComplete()
    }

    /**
     * A value for a subject that has already ended is dropped and not delivered.
     */
    private fun <T : Any> emitValue(subject: Subject<T>, value: T) {
        if (!(subject.hasComplete() || subject.hasThrowable())) subject.onNext(value)
        else Timber.tag("Trying to emmit to finished subject")
    }

    private companion object

    /**
     * All subjects are PublishSubjects, so a subscriber sees only events that arrive after it
     * subscribes. Nothing is replayed.
     */
    private class MapSubjects {
        val cameraMoveSubject: Subject<CameraPosition> = PublishSubject.create<CameraPosition>()
        val moveStartedSubject: Subject<Int> = PublishSubject.create<Int>()
        val cameraIdleSubject: Subject<CameraPosition> = PublishSubject.create<CameraPosition>()
        val zoomSubject: Subject<Float> = PublishSubject.create<Float>()
        val markerClickSubject: Subject<Marker> = PublishSubject.create<Marker>()
    }

    private class CameraMoveListener(val map: GoogleMap, val bridge: MapEventBridge, val subjects: MapSubjects) :
            GoogleMap.OnCameraMoveListener {
        override fun onCameraMove() {
            val updatedCameraPosition = map.cameraPosition
            bridge.emitValue(subjects.cameraMoveSubject, updatedCameraPosition)

            // Zoom is emitted on every move. observeZoom filters out the repeats.
            bridge.emitValue(subjects.zoomSubject, map.cameraPosition.zoom)
        }

    }

    private class CameraIdleListener(val map: GoogleMap, val bridge: MapEventBridge, val subjects: MapSubjects) :
            GoogleMap.OnCameraIdleListener {
        override fun onCameraIdle() {
            val updatedCameraPosition = map.cameraPosition
            bridge.emitValue(subjects.cameraIdleSubject, updatedCameraPosition)
        }

    }

    private class MarkerClickListener(val map: GoogleMap, val bridge: MapEventBridge, val subjects: MapSubjects) :
            GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            bridge.emitValue(subjects.markerClickSubject, marker)
            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            return true
        }


    }

    private class CameraMoveStartedListener(val map: GoogleMap, val bridge: MapEventBridge, val subjects: MapSubjects) :
            GoogleMap.OnCameraMoveStartedListener {
        override fun onCameraMoveStarted(reason: Int) {
            bridge.emitValue(subjects.moveStartedSubject, reason)
        }

    }
}
