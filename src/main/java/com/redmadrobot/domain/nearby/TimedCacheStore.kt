/*
 * Exposes a mutable track cache plus calls to add or remove entries.
 */
package com.redmadrobot.domain.nearby

import com.redmadrobot.domain.entity.track.Track

interface TimedCacheStore {

    /**
     * Keyed by a Long id; each value pairs a Track with a Long.
     */
    val cache: HashMap<Long, Pair<Track, Long>>

    fun putCacheEntry(track: Track)

    fun removeCacheEntry(id: Long)
}
