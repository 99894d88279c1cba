/*
 * Keeps tracks keyed by trackId together with the time each was stored, and reports how long ago
 * each was stored.
 */
package com.redmadrobot.data.di.orders

import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.domain.nearby.TimedCacheStore

class TracksCache : TimedCacheStore {

    /**
     * Value pairs a track with the System.currentTimeMillis() value from when it was put.
     */
    private val activeTracks: HashMap<Long, Pair<Track, Long>> = HashMap()
    /**
     * One reused map; each read of cache clears and refills it, so an earlier result also changes.
     */
    private val snapshotTracks: HashMap<Long, Pair<Track, Long>> = HashMap()

    override fun putCacheEntry(track: Track) {
        // Putting an existing trackId replaces the track and resets its age to zero.
        activeTracks[track.trackId] = track to System.currentTimeMillis()
    }

    override fun removeCacheEntry(trackId: Long) {
        activeTracks.remove(trackId)
    }

    // Returns each cached track paired with the milliseconds elapsed since it was cached
    override val cache: HashMap<Long, Pair<Track, Long>> get() {
        // Example: stored at 1000 ms and read at 4500 ms gives an age of 3500.
        snapshotTracks.clear()
        activeTracks.forEach {
            snapshotTracks[it.key] = it.value.first to System.currentTimeMillis() - it.value.second
        }
        return snapshotTracks
    }
}
