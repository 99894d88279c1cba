/*
 * A map screen for editing a point. A point opened on the map is shown through the LocationView
 * collaborator, and showEmptyState hides that location. Once the map is ready, the camera goes to
 * the collaborator's known location. When no location is known, the base class's location
 * permission check runs instead. Map, location, permission, track and settings handling comes from
 * BaseMapOrderPresenter.
 */
package com.redmadrobot.app.presentation.create_order.factory

import android.os.Handler
import com.google.android.gms.maps.GoogleMap
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.ExplorerView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.trip.LocationView
import com.redmadrobot.domain.repository.settings.SettingsStore

class EditFromMapPresenter(
    private val editFromMapInteractor: LocationView,
    mapInteractor: MapView2,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    carTracksDisplayDelegate: TracksPresenter,
    remoteConfigRepository: SettingsStore
) : BaseMapOrderPresenter<ExplorerView>(
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    carTracksDisplayDelegate,
    remoteConfigRepository
) {
    init {
        // Passes false, whereas AddToMapPresenter passes true.
        updateMyLocationUi(false)
    }

    val requestCurrentLocation: Boolean = true

    override fun setOpenParams(point: NavPoint) {
        editFromMapInteractor.showPoint(FullInfoPoint(enter = null, point = point, isFavorite = false))
    }

    override fun attachView(view: ExplorerView) {
        super.attachView(view)
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)

        // Posting to the current thread's looper runs the block after onMapReady and the base
        // setup have returned. A known location is framed at zoom 17; a null location starts the
        // permission check.
        Handler().post {
            val location = editFromMapInteractor.location
            if (location != null) {
                view.showRoutes(listOf(CameraPosition2(location, 17f)))
            } else
                super.checkLocationPermission()
        }
    }

    /**
     * Only the location held by the collaborator is hidden; the camera is not moved.
     */
    fun showEmptyState() {
        editFromMapInteractor.hideLocation()
    }
}
