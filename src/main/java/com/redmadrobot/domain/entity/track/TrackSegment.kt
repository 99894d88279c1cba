/*
 * Holds a segment's start and end TrackPoint plus a start rotation, with value equality and
 * hashing over all three fields.
 */
package com.redmadrobot.domain.entity.track

class TrackSegment(
        val startPoint: TrackPoint,
        val endPoint: TrackPoint,
        val startRotation: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Float.compareTo makes NaN rotations equal and 0.0f differ from -0.0f, which matches
        // Float.hashCode.
        return other is TrackSegment &&
                this.startPoint == other.startPoint &&
                this.endPoint == other.endPoint &&
                this.startRotation.compareTo(other.startRotation) == 0
    }

    override fun hashCode(): Int {
        var result = startPoint.hashCode()
        result = result * 31 + endPoint.hashCode()
        result = result * 31 + startRotation.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackSegment(startPoint=$startPoint, endPoint=$endPoint, startRotation=$startRotation)"
    }
}
