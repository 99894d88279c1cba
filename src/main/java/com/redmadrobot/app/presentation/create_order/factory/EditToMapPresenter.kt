/*
 * Drives the map while a route point chosen by index is edited. moveCameraToIndex stores the index
 * and centres on that point's marker, and setOpenParams adds a marker for the picked point at the
 * same index through PointMapView. Call moveCameraToIndex first, because until then markers go to
 * index 0.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.ConfirmView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.trip.PointMapView
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Presenter for [ConfirmView].
 */
class EditToMapPresenter(
    private val editToMapInteractor: PointMapView,
    mapInteractor: MapView2,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    carTracksDisplayDelegate: TracksPresenter,
    remoteConfigRepository: SettingsStore) : BaseMapOrderPresenter<ConfirmView>(
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    carTracksDisplayDelegate,
    remoteConfigRepository) {

    override val isMapReady: Boolean = true

    private var selectedIndex: Int = 0

    /**
     * Moves the camera to the point with the given index.
     */
    fun moveCameraToIndex(index: Int) {
        updateMyLocationUi(false)

        // Stored even when the point has no marker yet, so the next picked point is still placed
        // at this index.
        selectedIndex = index

        val markerLatLng = editToMapInteractor.getMarkerPosition(index)
        // A known marker gets a single camera position at zoom 17; with none, the base permission
        // check runs instead.
        if (markerLatLng != null) {
            view.showRoutes(listOf(CameraPosition2(markerLatLng, 17f)))
        } else {
            super.checkLocationPermission()
        }
    }

    override fun setOpenParams(point: NavPoint) {
        // Address text is left null here, unlike the list presenter, which passes the search
        // result's address.
        editToMapInteractor.addMarker(FullInfoPoint(null, point, false), selectedIndex)
    }

    fun showEmptyState() {
        editToMapInteractor.clearMarkers()
    }
}
