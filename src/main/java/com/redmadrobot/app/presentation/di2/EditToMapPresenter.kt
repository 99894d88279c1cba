/*
 * Map presenter for one destination in a list of stops. setListPosition records which stop it
 * handles, and each opened point becomes a marker at that index on the PointMapView. Call
 * setListPosition before a point is opened, or the marker goes to index 0. showEmptyState clears
 * all markers.
 */
package com.redmadrobot.app.presentation.di2

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.search2.ConfirmView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.trip.PointMapView
import com.redmadrobot.domain.repository.settings.SettingsStore

class EditToMapPresenter(
    private val editToMapInteractor: PointMapView,
    mapInteractor: MapView2,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    carTracksDisplayDelegate: TracksPresenter,
    remoteConfigRepository: SettingsStore
) : BaseMapOrderPresenter<ConfirmView>(
    mapInteractor, rxLocation, permissionManager, baseMapInteractor, carTracksDisplayDelegate, remoteConfigRepository
) {

    /**
     * Destination index, which starts at 0 and is changed only by setListPosition.
     */
    private var listPosition = 0
    private val pinAllowed = true

    override val isMapReady get() = pinAllowed

    /**
     * Location UI is updated here instead of in init, and runs again on every call.
     */
    fun setListPosition(listPosition: Int) {
        updateMyLocationUi(false)
        this.listPosition = listPosition
    }

    /**
     * For example, after setListPosition(2), an opened point is added with index 2.
     */
    override fun setOpenParams(point: NavPoint) {
        editToMapInteractor.addMarker(FullInfoPoint(null, point, false), listPosition)
    }

    fun showEmptyState() {
        editToMapInteractor.clearMarkers()
    }
}
