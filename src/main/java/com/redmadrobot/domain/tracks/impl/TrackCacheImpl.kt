/*
 * Implements TrackCache by splitting the work between two stores. Saving, deleting and reading the
 * cached map go to the timed cache store. Loading nearby tracks goes to the nearby search
 * repository, whose result is returned unchanged.
 */
package com.redmadrobot.domain.tracks.impl

import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.domain.nearby.NearbySearchRepository
import com.redmadrobot.domain.nearby.TimedCacheStore
import com.redmadrobot.domain.tracks.TrackCache
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Single

class TrackCacheImpl(private var trackAnimationTimeRepository: TimedCacheStore,
                     private val trackRepository: NearbySearchRepository,
                     private val tracksConfigProvider: TracksAvailabilityChecker): TrackCache {

    override fun saveTrack(track: Track) {
        trackAnimationTimeRepository.putCacheEntry(track)
    }

    override fun loadTracks(startX: Double, startY: Double, span: LatLngBounds2): Single<List<Track>> {
        return trackRepository.searchNearby(startX, startY, span)
    }

    /**
     * Returns whatever map the store's cache property gives, without wrapping or filtering it.
     */
    override fun getAnimationTimes(): HashMap<Long, Pair<Track, Long>> = trackAnimationTimeRepository.cache

    override fun deleteTrack(trackId: Long) {
        trackAnimationTimeRepository.removeCacheEntry(trackId)
    }
}
