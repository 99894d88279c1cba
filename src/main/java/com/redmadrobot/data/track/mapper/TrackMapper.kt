/*
 * Converts a network track into a Track made of segments. Every network point is parsed into a
 * TrackPoint with its time converted from seconds to milliseconds. Each consecutive pair of points
 * then becomes a segment, which carries the bearing of the movement into its start point. Both id
 * and points are required.
 */
package com.redmadrobot.data.track.mapper

import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.domain.entity.track.TrackPoint
import com.redmadrobot.domain.entity.track.TrackSegment
import com.redmadrobot.data.entity.order_creation.NWTrack
import com.redmadrobot.data.entity.order_creation.NWTrackPoint
import com.redmadrobot.data.util.bearing
import com.redmadrobot.data.util.requireNotNull

object TrackMapper {
    fun map(source: NWTrack): Track {
        val id: Long = requireNotNull(source.id, "id").toLong()
        return requireNotNull(source.points, "points")
                .map { TrackMapper.mapPoint(it) }.let {
                    TrackMapper.buildTrack(id, it)
                }
    }

    /**
     * n points give n-1 segments, so an empty or single-point list gives no segments. For points
     * A, B, C, the segments are A→B with rotation 0f and B→C with rotation bearing(A, B).
     */
    private fun buildTrack(id: Long, points: List<TrackPoint>): Track {
        return Track(id, points
                .mapIndexedNotNull { index, point ->
                    val rotationFrom = if (index > 0) points[index - 1].latLng.bearing(point.latLng) else 0f
                    // The last point starts no segment, so it returns null and mapIndexedNotNull
                    // drops it.
                    return@mapIndexedNotNull if (index < points.size - 1) {
                        TrackSegment(
                                startPoint = point,
                                endPoint = points[index + 1],
                                startRotation = rotationFrom
                        )
                    } else null
                }
        )
    }

    /**
     * Latitude, longitude and time are all required. For example, a time of 1700 seconds becomes
     * 1700000 milliseconds.
     */
    private fun mapPoint(point: NWTrackPoint): TrackPoint {
        return TrackPoint(
                latitude = requireNotNull(point.latitude, "latitude").toDouble(),
                longitude = requireNotNull(point.longitude, "longitude").toDouble(),
                time = requireNotNull(point.time, "time").toLong() * 1000// seconds to milliseconds
        )
    }
}
