/*
 * Exercises car tracks on a real MapView under Robolectric. TrackMarkerManager receives a track
 * before any map exists and must place a car marker once onMapReady hands it one.
 * CarTracksPresenter loads tracks through a TrackCache and must drop them on stop and load them
 * again on start. Maps arrive through getMapAsync, so each test idles the main looper before the
 * map is used or checked.
 */
package com.redmadrobot.app.map

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.base_order.view.marker.TrackMarkerManager
import com.redmadrobot.app.presentation.map.CarTracksPresenter
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.domain.entity.track.TrackPoint
import com.redmadrobot.domain.entity.track.TrackSegment
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.tracks.TrackCache
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackMarkerManagerTest {

    /**
     * Registered for every test. The presenter test reads its results straight after subscribe,
     * stop and start, with no idling in between.
     */
    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun `tracks shown before the map is ready get a car marker when the map view hands out its map`() {
        // setup drives the activity to resumed, so the MapView can be set as its content.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity).also { activity.setContentView(it) }
        val shownTracks = mutableListOf<Long>()
        // The first callback records each track id it is handed; the second does nothing.
        val manager = TrackMarkerManager({ shownTracks += it.trackId }, {})
        // One track, id 7, with a single segment from 55.75,37.61 at time 0 to 55.76,37.62 at 60
        // 000. The trailing 0f is passed as given.
        val track = Track(7, listOf(TrackSegment(TrackPoint(55.75, 37.61, 0), TrackPoint(55.76, 37.62, 60_000), 0f)))
        manager.showTracks(listOf(track))

        var markersAtReady = emptyList<LatLng>()
        // The view gets onCreate before the map is requested, as MapView expects its lifecycle
        // forwarded.
        mapView.onCreate(null)
        mapView.getMapAsync { map ->
            manager.onMapReady(map)
            markersAtReady = map.markers.map { it.position }
        }
        // The getMapAsync callback runs only when the main looper is idled, so the marker list is
        // still empty before this line.
        shadowOf(Looper.getMainLooper()).idle()

        // The track reached the first callback exactly once. When the map arrived there was one
        // marker, at the segment's first point, 55.75,37.61.
        assertEquals(listOf(7L), shownTracks)
        assertEquals(listOf(LatLng(55.75, 37.61)), markersAtReady)
    }

    @Test
    fun `the cars' tracks cleared when the map screen stops are loaded again when it starts on the same spot`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity).also { activity.setContentView(it) }
        val city = CityConfig("1", "Moscow", MapProvider.TWO_GIS, LatLng(55.75, 37.61), null, Currency.RUB, true, geoService = GeoService("GEO_VEZET"))
        val onMap = mutableListOf<Long>()
        // Saving adds the id to onMap and deleting removes it, so onMap mirrors the tracks the
        // presenter has put on the map. Loading returns track 7 whatever the position and span.
        val presenter = CarTracksPresenter(TracksAvailabilityChecker(repository(MapController::class.java) { city }), object : TrackCache {
            override fun saveTrack(track: Track) { onMap += track.trackId }
            override fun loadTracks(startX: Double, startY: Double, span: LatLngBounds2) =
                Single.just(listOf(Track(7, listOf(TrackSegment(TrackPoint(55.75, 37.61, 0), TrackPoint(55.76, 37.62, 60_000), 0f)))))
            // No animation times are recorded.
            override fun getAnimationTimes() = HashMap<Long, Pair<Track, Long>>()
            override fun deleteTrack(trackId: Long) { onMap -= trackId }
        })
        mapView.onCreate(null)
        // The presenter gets the map once the looper below is idled.
        mapView.getMapAsync(presenter::setMap)
        shadowOf(Looper.getMainLooper()).idle()

        // Subscribing at the city centre, with a box around it, loads track 7 and saves it.
        presenter.subscribe(LatLng(55.75, 37.61), LatLngBounds2(LatLng(55.7, 37.5), LatLng(55.8, 37.7)))
        assertEquals(listOf(7L), onMap)
        // Stopping deletes the saved track, leaving onMap empty.
        presenter.stop()
        assertEquals(emptyList<Long>(), onMap)
        // Starting again with no new position loads at the spot given to subscribe, saving 7 once
        // more.
        presenter.start()
        assertEquals(listOf(7L), onMap)
    }
}
