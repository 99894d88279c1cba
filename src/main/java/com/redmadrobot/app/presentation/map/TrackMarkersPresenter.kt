/*
 * Draws live car markers on a Google map around the requested position. loadTracks subscribes to
 * the tracks provider only while the camera zoom is 12 or more. Each emitted list of car locations
 * updates the count, adds markers for unseen car ids, queues a rotate-then-move animation for cars
 * with a newer timestamp, and fades out markers whose ids are absent. A separate zoom subscription
 * swaps every marker's icon whenever the integer zoom level changes. markers and animators are
 * both keyed by car id and are cleared together on stop.
 */
package com.redmadrobot.app.presentation.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.redmadrobot.app.util.createMarkerHideAnimator
import com.redmadrobot.app.util.createMarkerShowAnimator
import com.redmadrobot.app.util.updateMarkerRotationAnimator
import com.redmadrobot.app.util.updateMarkerPositionAnimator
import com.redmadrobot.app.animation.AnimatorCallbacks
import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.map.createCarMarker
import com.redmadrobot.app.presentation.order_status.find_car.tracks.FindCarTracksInteractor
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.domain.tracks.TracksProvider
import com.redmadrobot.domain.entity.track.CarLocation
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.random.Random

class TrackMarkersPresenter(
    tracksConfigProvider: TracksAvailabilityChecker,
    private val fastenTracksInteractor: TracksProvider,
    private val trackIconFactory: CarMarkerFactory,
    private val googleMapListeners: MapEventBridge
) : BaseTracksPresenter(tracksConfigProvider) {

    /**
     * Held weakly so the presenter does not keep the map alive; once the map is collected, the map
     * getter yields null and drawing steps return early.
     */
    private var mapRef: WeakReference<GoogleMap>? = null

    private var markersSubscription: Disposable? = null
    private var tracksSubscription: Disposable? = null

    /**
     * Used only to give new markers a starting rotation, because a new car has no earlier point to
     * face from.
     */
    private val random = Random(System.currentTimeMillis())

    private val markers: MutableMap<String, TrackMarker> = mutableMapOf()
    /**
     * Per car, a FIFO of move animations: the head is the one running and the rest wait for it to
     * end.
     */
    private val animators: MutableMap<String, LinkedList<Animator>> = mutableMapOf()

    private val map: GoogleMap?
        get() = mapRef?.get()

    override fun setMap(map: GoogleMap) {
        mapRef = WeakReference(map)
        observeMap(map)
    }

    private fun observeMap(map: GoogleMap) {
        // The previous zoom subscription is disposed first, so repeated setMap or onStart calls do
        // not stack listeners that set icons twice.
        markersSubscription?.dispose()
        // Zoom is cut to an int and passed on only when that int changes, so 13.2 followed by 13.8
        // builds no new icon; the icon is built on a computation thread and applied on the main
        // thread.
        markersSubscription = googleMapListeners.observeZoom(map)
            .observeOn(Schedulers.computation())
            .map { it.toInt() }
            .distinctUntilChanged()
            .doOnNext { /* no-op */ }
            .map { trackIconFactory.getIcon(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ icon ->
                markers.values.map { it.marker }.forEach { marker ->
                    marker.setIcon(icon)
                }
            }, Timber::e)
    }

    override fun onStart() {
        // Reattaches the zoom listener that onStop disposed.
        mapRef?.get()?.let { observeMap(it) }
    }

    override fun onStop() {
        markersSubscription?.dispose()
        clearMarkers()
    }

    // Only the find-car interactor holds threads of its own
    override fun destroy() {
        (fastenTracksInteractor as? FindCarTracksInteractor)?.shutdown()
    }

    private fun clearMarkers() {
        // Keys are copied first because removeCars removes entries from markers while it iterates.
        val lastTracks = markers.keys.toList()
        removeCars(lastTracks)

        markers.clear()
        animators.clear()
    }

    override fun loadTracks(params: MapRequest): Disposable {
        val map = map ?: return Disposables.empty()

        val zoom = map.cameraPosition.zoom
        // Below zoom 12 the running load is stopped and every marker fades out; the empty
        // disposable returned here becomes the base class's subscription.
        if (zoom < 12) {
            /* Tracks are not shown when the map is zoomed out. */
            tracksSubscription?.dispose()
            clearMarkers()
            return Disposables.empty()
        }

        tracksSubscription?.dispose()
        tracksSubscription =
            fastenTracksInteractor.observeTracks(params.position)
                .doOnNext { rememberParams(params) }
                .ioToMain()
                .subscribe(this::showCars, Timber::e)
        // The same disposable is stored here and in the base class, so both stop and the next
        // loadTracks can end it.
        return tracksSubscription!!
    }

    private fun showCars(carsPositions: List<CarLocation>) {
        emitCount(carsPositions.size)

        carsPositions.forEach(this::updateCar)

        val loadedIds = carsPositions.asSequence().map { it.carId }.toSet()
        // Example: markers hold a, b and c and the list holds b and d; d was just added by
        // updateCar, so a and c are removed.
        val toRemove = markers.keys.minus(loadedIds)
        removeCars(toRemove)

    }

    private fun updateCar(car: CarLocation) {

        val trackMarker = markers[car.carId]
        if (trackMarker == null) {
            addCarMarker(car)
        } else if (car.timestamp - trackMarker.timestamp > 0) {
            animateCarMove(car, trackMarker)
            val updatedMarker = TrackMarker(trackMarker.marker, car.timestamp, car.position)
            markers[car.carId] = updatedMarker
        }
    }

    private fun addCarMarker(car: CarLocation) {
        val map = map ?: return

        val icon = trackIconFactory.getIcon(map.cameraPosition.zoom.toInt())
        val carMarker = createCarMarker(car.position, null, icon)
        // The random heading from 0 to 359 degrees is the rotation the first move animation starts
        // from.
        carMarker.rotation(random.nextInt(0, 360).toFloat())
        val newCarMarker = map.addMarker(carMarker)

        markers[car.carId] = TrackMarker(newCarMarker, car.timestamp, car.position)

        createMarkerShowAnimator(newCarMarker, GOOGLE_MAP_BASE_ANIMATION_INTERVAL_MS).start()
    }

    private fun animateCarMove(
        car: CarLocation,
        trackMarker: TrackMarker
    ) {
        // Always positive here, since updateCar only calls this for a newer timestamp; it is
        // passed to the position helper.
        val dt = car.timestamp - trackMarker.timestamp
        val carId = car.carId
        val marker = trackMarker.marker

        val updateRotationAnimator = ValueAnimator().apply {
            updateMarkerRotationAnimator(marker, car.position, marker.rotation, trackMarker.endPoint)
        }
        val updatePositionAnimator = ValueAnimator().apply {
            updateMarkerPositionAnimator(marker, car.position, if (dt >= 0) dt else 0L, trackMarker.endPoint)
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(updateRotationAnimator, updatePositionAnimator)

            // When a set ends it drops itself from the head of the car's queue and starts the next
            // one waiting, if any.
            addListener(AnimatorCallbacks(endAction = {
                animators[carId]?.removeFirst()
                animators[carId]?.firstOrNull()?.start()
            }))
        }

        // An empty or missing queue means nothing is running, so this set starts at once.
        // Otherwise it waits: with A running and B queued, A's end removes A and starts B.
        val isAnimated = animators[carId].isNullOrEmpty()
        if (isAnimated) {
            animatorSet.start()
        }

        animators.getOrPut(carId) { LinkedList() }.addLast(animatorSet)
    }

    private fun removeCars(carIds: Collection<String>) {
        carIds.forEach { id ->
            animators.remove(id)?.forEach { it.cancel() }
            markers.remove(id)?.let { fadeOutMarker(it) }
        }
    }

    private fun fadeOutMarker(trackMarker: TrackMarker) {
        val animator = createMarkerHideAnimator(trackMarker.marker, GOOGLE_MAP_BASE_ANIMATION_INTERVAL_MS)
        animator.start()
        // The marker is removed from the map only when the hide animation ends, so it fades before
        // it disappears.
        animator.addListener(AnimatorCallbacks(endAction = {
            trackMarker.marker.remove()
        }))
    }

    /**
     * endPoint is where the latest queued move leaves the marker; the next rotation and move start
     * from it, not from the marker's current drawn position.
     */
    private class TrackMarker(val marker: Marker, val timestamp: Long, val endPoint: LatLng)

    companion object {
        private const val GOOGLE_MAP_BASE_ANIMATION_INTERVAL_MS = 300L
    }
}
