/*
 * Keeps car markers on the map in step with the tracks it is given, and buffers requests until
 * onMapReady supplies the map. showTracks compares track ids against the tracked markers, hides
 * the dropped ones, adds the new ones and reports each change through the two callbacks.
 * showTimedTracks instead starts one marker per entry at that entry's own time without tracking
 * it. Later diffs never touch such a marker, and it removes itself when its animation ends.
 */
package com.redmadrobot.app.presentation.base_order.view.marker

import com.google.android.gms.maps.GoogleMap
import com.redmadrobot.app.map.createCarMarker
import com.redmadrobot.domain.entity.track.Track

open class TrackMarkerManager(
        private val onShowNewTrack: (Track) -> Unit,
        private val onHideOldTrack: (Long) -> Unit
) {

    protected lateinit var map: GoogleMap
    /**
     * While the map is not ready, only the latest request of each kind is kept.
     */
    private var pendingTracks: List<Track>? = null
    private var pendingTracksTime: HashMap<Long, Pair<Track, Long>>? = null
    private var mapReady = false
    private val markers = mutableListOf<MarkerAnimator>()

    fun onMapReady(map: GoogleMap) {
        this.map = map
        mapReady = true

        // Replays the buffered requests, with timed ones first.
        pendingTracksTime?.let(::drawTimedTracks)
        pendingTracks?.let(::drawTracks)
    }

    fun showTracks(tracks: List<Track>) {
        if (mapReady) {
            drawTracks(tracks)
        } else {
            pendingTracks = tracks
        }
    }

    fun showTimedTracks(tracksTime: HashMap<Long, Pair<Track, Long>>) {
        if (mapReady) {
            drawTimedTracks(tracksTime)
        } else {
            pendingTracksTime = tracksTime
        }
    }

    private fun drawTimedTracks(tracksTime: HashMap<Long, Pair<Track, Long>>) {
        tracksTime.forEach { (_, value) ->
            showMarker(value.first, value.second)
        }
    }

    /**
     * For example, with tracked ids {1, 2} and incoming {2, 3}: marker 1 is hidden, marker 3 is
     * added from time 0, and marker 2 keeps running.
     */
    private fun drawTracks(tracks: List<Track>) {
        hideOldTracks(tracks)
        showNewTracks(tracks)
    }

    private fun showNewTracks(tracks: List<Track>) {
        val trackIds = markers.map { it.track.trackId }
        val newTracks = tracks.filter { trackIds.contains(it.trackId).not() }

        newTracks.forEach { addTrackMarker(it, 0) }
    }

    private fun hideOldTracks(tracks: List<Track>) {
        val trackIds = tracks.map { it.trackId }
        val oldTracks = markers.filter { trackIds.contains(it.track.trackId).not() }

        oldTracks.forEach(::removeRouteMarker)
    }

    private fun removeRouteMarker(marker: MarkerAnimator) {
        marker.hide()
        // The marker is looked up again by track id; the hide callback fires only when an entry is
        // actually removed.
        val foundPosition = markers.indexOfFirst { it.track.trackId == marker.track.trackId }
        if (foundPosition >= 0) {
            markers.removeAt(foundPosition)
            onHideOldTrack(marker.track.trackId)
        }
    }

    private fun addTrackMarker(track: Track, time: Long) {
        // No marker is created when the track has no segment endpoints for this time. The marker
        // starts transparent so the show animation fades it in.
        track.findSegmentEndpoints(time)?.apply {
            val createCarMarker = createCarMarker(
                    first,
                    second
            )
            val carMarker = map.addMarker(createCarMarker)

            MarkerAnimator(carMarker, track)
                    .apply {
                        carMarker.alpha = 0.0f
                        startAnimation(time)
                    }.also {
                        markers.add(it)
                        onShowNewTrack(track)
                    }
        }
    }

    // Animates a marker without keeping it in the tracked list
    private fun showMarker(track: Track, time: Long) {
        track.findSegmentEndpoints(time)?.apply {
            val markerOptions = createCarMarker(
                    first,
                    second
            )

            val marker = map.addMarker(markerOptions)
            MarkerAnimator(marker, track).apply {
                marker.alpha = 0.0f
                startAnimation(time)
            }
        }
    }
}
