/*
 * Holds a track id and its segments, and selects segments by a time offset counted from the first
 * segment's start time; equality and hashing use the id and the segment list.
 */
package com.redmadrobot.domain.entity.track

import com.google.android.gms.maps.model.LatLng

class Track(
        val trackId: Long,
        val segments: List<TrackSegment>
) {
    fun segmentsAfter(offset: Long): List<TrackSegment> {
        // The comparison is strict: with start 1000 and offset 500, a segment ending at 1500 is
        // dropped and one ending at 1501 is kept.
        return segments.filter { it.endPoint.time > startTime + offset }
    }

    fun findSegmentEndpoints(offset: Long): Pair<LatLng, LatLng>? = segmentsAfter(offset).firstOrNull()?.let {
        it.startPoint.latLng to it.endPoint.latLng
    }

    /**
     * An empty track gives 0, so the offset then acts as an absolute time.
     */
    private val startTime: Long
            get() = segments.firstOrNull()?.startPoint?.time ?: 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Track &&
                this.trackId == other.trackId &&
                this.segments == other.segments
    }

    override fun hashCode(): Int {
        return trackId.hashCode() * 31 + segments.hashCode()
    }

    override fun toString(): String {
        return "Track(id=$trackId, segments=$segments)"
    }
}
