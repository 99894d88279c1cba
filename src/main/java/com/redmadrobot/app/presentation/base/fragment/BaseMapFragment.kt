/*
 * Hosts a MapView for subclasses and defers work until the asynchronous GoogleMap arrives.
 * restoreMapState, run from onViewCreated, requests the map, and its ready callback adds the tile
 * overlay, calls setupMap, sets mapReady and runs queued actions. Until then, showRoutes keeps
 * positions, setLoading keeps the location flag and runWhenMapReady queues actions, and setupMap
 * applies the first two. Camera moves jump instantly until cameraReady turns on, and after that
 * they go through moveCamera.
 */
package com.redmadrobot.app.presentation.base.fragment

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.redmadrobot.app.presentation.base.view.DataView
import com.redmadrobot.app.screens.tiles.EmptyTileProvider
import com.redmadrobot.app.util.MapTouchListener
import com.redmadrobot.app.util.centerX
import com.redmadrobot.app.util.centerY
import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.map.boundsOf
import com.redmadrobot.app.map.newBoundsCameraUpdate
import com.redmadrobot.domain.extensions.distanceTo
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.CameraPosition2 as CameraPosition
import java.util.UUID
import kotlin.math.max
import ru.rutaxi.vezet.R

/**
 * Base fragment for fragments containing google map view.
 */
abstract class BaseMapFragment<VIEW : DataView> : BaseFragment(), DataView {
    /**
     * Set true if map is ready to use.
     */
    protected var mapReady = false
    /**
     * Latest route requested before the map was ready; each new request replaces the previous one,
     * and it is cleared once applied.
     */
    protected var pendingPositions: List<CameraPosition2>? = null
    protected lateinit var map: GoogleMap
    private lateinit var mapView: MapView
    private var myLocationEnabled = false
    /**
     * While false, showRoutes jumps the camera instead of calling moveCamera.
     */
    private var cameraReady = false
    /**
     * Actions queued by runWhenMapReady; reusing a key replaces the earlier action, so only the
     * last one per key runs.
     */
    private val pendingActions = mutableMapOf<String, () -> Unit>()

    private fun setRefreshEnabled(enabled: Boolean) {
        // Turning the flag on is delayed by 2000 ms, so camera moves in the first two seconds
        // still jump; turning it off happens at once.
        if (cameraReady == false && enabled) {
            Handler().postDelayed({ cameraReady = enabled }, 2000)
        } else {
            cameraReady = enabled
        }
    }

    lateinit var tileProvider: TileProvider

    lateinit var googleMapListeners: MapEventBridge

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreMapState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        // map is assigned only in the ready callback, so the view can be destroyed before the map
        // ever arrived; the check keeps detachMap off an unset property.
        if (this::map.isInitialized) {
            googleMapListeners.detachMap(map)
        }
        super.onDestroyView()
    }

    override fun showRoutes(positions: List<CameraPosition2>) {
        if (mapReady) {
            val update = buildCameraUpdate(positions)
            if (cameraReady) {
                moveCamera(map, update)
            } else {
                map.moveCamera(update)
                setRefreshEnabled(true)
            }
        } else {
            pendingPositions = positions
        }
    }

    /**
     * Moves camera by [cameraUpdate] applying it to [map]
     */
    protected open fun moveCamera(map: GoogleMap, cameraUpdate: CameraUpdate) {
        map.animateCamera(cameraUpdate)
    }

    override fun setLoading(loading: Boolean) {
        if (mapReady) {
            // Before readiness the value waits in myLocationEnabled until setupMap applies it.
            map.isMyLocationEnabled = loading
        } else {
            myLocationEnabled = loading
        }
    }

    /**
     * Calls on map created. Override this to setup created [map].
     */
    protected open fun setupMap(map: GoogleMap) {
        map.setMaxZoomPreference(18.99f)
        googleMapListeners.attachMap(map)
        map.uiSettings.apply {
            setMyLocationButtonEnabled(false)
            setCompassEnabled(false)
            setMapToolbarEnabled(false)
            setRotateGesturesEnabled(false)
        }
        // The pending route and location flag are applied here, so an override that skips
        // super.setupMap leaves them unapplied.
        applyPendingPositions()
        map.isMyLocationEnabled = myLocationEnabled
        setMapPadding(0, 0, 0, 0)
    }

    /**
     * Sets map paddings.
     */
    protected fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Each padding term is halved with integer division. With centerX 540, left 100 and right
        // 40, x = 540 + 50 - 20 = 570. Needs map and view initialized, and replaces any earlier
        // touch listener.
        val x = mapView.centerX() + left / 2 - right / 2
        val y = mapView.centerY() + top / 2 - bottom / 2
        val centerPoint = Point().apply { set(x, y) }
        map.setPadding(left, top, right, bottom)
        requireView().findViewById<FrameLayout>(ViewIds.layout_map_touch_interceptor).setOnTouchListener(
            MapTouchListener(
                centerPoint,
                mapView
            )
        )
    }

    /**
     * @return [CameraUpdate] for google map using for [moveCamera] operation.
     */
    protected fun buildCameraUpdate(positions: List<CameraPosition2>): CameraUpdate {
        // One position centers on it with its own zoom. Otherwise the bounds of all positions are
        // used: under 500 by distanceTo between the corners, the camera centers on the bounds at
        // maxZoom, else it fits the bounds with the padding dimension.
        val update = when {
            positions.size == 1 -> {
                val pos = positions.first()
                CameraUpdateFactory.newLatLngZoom(pos.position, pos.zoom)
            }
            else -> {
                val bounds = boundsOf(positions.map { it.position })
                val padding = resources.getDimension(R.dimen.map_bounds_padding).toInt()
                if (bounds.northeast.distanceTo(bounds.southwest) < 500) {
                    CameraUpdateFactory.newLatLngZoom(bounds.center, maxZoom(positions))
                } else {
                    CameraUpdateFactory.newLatLngBounds(bounds, padding)
                }
            }
        }
        return update
    }

    /**
     * Takes the larger of the highest requested zoom and the camera zoom. An empty list contributes 0f.
     */
    private fun maxZoom(positions: List<CameraPosition2>): Float =
        max(
            positions.map { it.zoom }.max() ?: 0f,
            map.cameraPosition.zoom
        )

    private fun restoreMapState(savedInstanceState: Bundle?) {
        mapReady = savedInstanceState?.getBoolean(KEY_MAP_READY) ?: false
        mapView = requireView().findViewById(ViewIds.layout_map_map_view)
        mapView.onCreate(savedInstanceState?.getBundle("map_data"))
        mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                map = googleMap
                setRefreshEnabled(false)
                // tileProvider must be assigned before the map arrives, since reading an unset
                // lateinit property throws; the overlay is skipped for an EmptyTileProvider.
                if (tileProvider !is EmptyTileProvider) {
                    map.setMapType(0)
                    val options = TileOverlayOptions().tileProvider(tileProvider)
                    map.addTileOverlay(options)
                }
                setupMap(map)
                // mapReady is set only after setupMap, so queued actions run against a set-up map;
                // clearing afterwards makes each action run once.
                mapReady = true
                pendingActions.forEach { it.value.invoke() }
                pendingActions.clear()
            }
        })
    }

    /**
     * Executes action [action] after map has been initialized under [key] keyword.
     */
    protected fun runWhenMapReady(key: String?, action: () -> Unit) {
        if (mapReady) {
            action()
        } else {
            // A null key gets a random UUID, so keyless actions never replace one another.
            val k = key ?: UUID.randomUUID().toString()
            pendingActions[k] = action
        }
    }

    private fun applyPendingPositions() {
        pendingPositions?.let {
            showRoute(it)
            setRefreshEnabled(true)
            pendingPositions = null
        }
    }

    private fun showRoute(route: List<CameraPosition2>) {
        try {
            val positions = buildCameraUpdate(route)
            map.moveCamera(positions)
        } catch (e: Exception) {
            map.moveCamera(newBoundsCameraUpdate(activity,
                boundsOf(route.map { it.position }))
            )
        }
    }

    companion object {
        private const val KEY_MAP_READY = "BaseMapFragment.key_bundle_MAP_READY"
    }
}
