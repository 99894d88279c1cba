package com.redmadrobot.app.map

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.presentation.base_order.view.marker.TrackMarkerManager
import com.redmadrobot.domain.entity.track.Track
import com.redmadrobot.domain.entity.track.TrackPoint
import com.redmadrobot.domain.entity.track.TrackSegment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackMarkerManagerTest {

    @Test
    fun `tracks shown before the map is ready get a car marker when the map view hands out its map`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity).also { activity.setContentView(it) }
        val shownTracks = mutableListOf<Long>()
        val manager = TrackMarkerManager({ shownTracks += it.trackId }, {})
        val track = Track(7, listOf(TrackSegment(TrackPoint(55.75, 37.61, 0), TrackPoint(55.76, 37.62, 60_000), 0f)))
        manager.showTracks(listOf(track))

        var markersAtReady = emptyList<LatLng>()
        mapView.onCreate(null)
        mapView.getMapAsync { map ->
            manager.onMapReady(map)
            markersAtReady = map.markers.map { it.position }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(7L), shownTracks)
        assertEquals(listOf(LatLng(55.75, 37.61)), markersAtReady)
    }
}
