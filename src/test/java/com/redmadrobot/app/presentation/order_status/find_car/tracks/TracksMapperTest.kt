/*
 * Checks that TracksMapper turns the tracks a TrackCache returns near a point into a stream of
 * car-position lists; the anonymous cache below returns three fixed tracks for any area and
 * ignores writes.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.domain.entity.track.TrackPoint
import com.redmadrobot.domain.entity.track.TrackSegment
import com.redmadrobot.domain.tracks.TrackCache
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cars' tracks around a point, turned into one list of car positions per step. */
class TracksMapperTest {

    @Test
    fun threeTracksOfFiftySegmentsGiveAHundredListsOfThreeCars() {
        // Segment k spans times k*1000 to k*1000+500, so the 50 segments run from 0 to 49500
        // without overlap.
        val tracks = (1L..3L).map { id ->
            Track(id, (0 until 50).map { TrackSegment(TrackPoint(55.75, 37.61, it * 1000L), TrackPoint(55.76, 37.62, it * 1000L + 500), 0f) })
        }
        val cache = object : TrackCache {
            override fun saveTrack(track: Track) {}
            override fun loadTracks(startX: Double, startY: Double, span: LatLngBounds2) = Single.just(tracks)
            override fun getAnimationTimes() = HashMap<Long, Pair<Track, Long>>()
            override fun deleteTrack(trackId: Long) {}
        }

        // assertComplete checks at once without waiting, so the whole stream must finish
        // synchronously on the test thread.
        val lists = TracksMapper(cache).observeTracks(LatLng(55.75, 37.61)).test().assertComplete().values()

        assertEquals(100, lists.size)
        assertEquals(listOf("1", "2", "3"), lists.last().map { it.carId })
        assertEquals(List(100) { 3 }, lists.map { it.size })
    }
}
