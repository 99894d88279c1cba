/*
 * Declares saving, deleting and nearby loading of tracks, plus access to a map of Long keys to a
 * track paired with a Long.
 */
package com.redmadrobot.domain.tracks

import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Single

interface TrackCache {
    fun saveTrack(track: Track)
    fun loadTracks(startX: Double, startY: Double, span: LatLngBounds2): Single<List<Track>>
    fun getAnimationTimes(): HashMap<Long, Pair<Track, Long>>
    fun deleteTrack(trackId: Long)
}
