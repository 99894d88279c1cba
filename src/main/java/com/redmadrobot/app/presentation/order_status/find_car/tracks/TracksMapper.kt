/*
 * Loads tracks near a position from TrackCache, inside a box about 10 km out toward the southwest
 * and the northeast. Each track's segments are flattened into a point sequence. Points are then
 * regrouped by their place in that sequence, so each emitted list holds one CarLocation per track
 * that has a point at that step.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.domain.entity.track.TrackPoint
import com.redmadrobot.domain.tracks.TrackCache
import com.redmadrobot.domain.tracks.TracksProvider
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Flowable

class TracksMapper(private val tracksInteractor: TrackCache) : TracksProvider {
    /**
     * Example: track A with two segments gives points A0 to A3, with shared segment ends repeated,
     * and track B with one segment gives B0 and B1. The stream then emits [A0,B0], [A1,B1], [A2]
     * and [A3].
     */
    override fun observeTracks(position: LatLng): Flowable<List<CarLocation>> =
            tracksInteractor.loadTracks(position.latitude, position.longitude, position.boundsAround())
                    .flatMapPublisher { tracks ->
                        tracks.flatMap { track ->
                            track.segments.flatMap { segment -> listOf(segment.startPoint, segment.endPoint) }.map { point ->
                                createTrack(point, track.trackId)
                            }.withIndex()
                        }.groupBy({ it.index }, { it.value })
                                // Emits, in index order, one list per index with the points of all tracks at that index
                                .toSortedMap().values.let { Flowable.fromIterable<List<CarLocation>>(it) }
                    }

    /**
     * carId is the track id as text, so all points from one track share a car id.
     */
    private fun createTrack(point: TrackPoint, trackId: Long): CarLocation = CarLocation(
            carId = trackId.toString(),
            position = LatLng(point.latitude, point.longitude),
            timestamp = point.time
    )

    /**
     * Offsets of 10000 m at headings 225 and 45 degrees put the corners diagonally opposite,
     * giving a square about 14.1 km per side.
     */
    private fun LatLng.boundsAround() = SphericalUtil.computeOffset(this, 10000.0, 225.0)
            .let { leftBottom ->
                val rightTop = SphericalUtil.computeOffset(this, 10000.0, 45.0)
                LatLngBounds2(leftBottom, rightTop)
            }

    private companion object
}
