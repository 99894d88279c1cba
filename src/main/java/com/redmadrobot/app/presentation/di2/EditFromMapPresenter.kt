/*
 * Connects map point selection for the pickup address to a LocationView. An opened point goes to
 * showPoint as a FullInfoPoint with no id, and showEmptyState hides the location. All map,
 * location, permission, track and settings handling comes from BaseMapOrderPresenter, which
 * receives the remaining constructor arguments unchanged.
 */
package com.redmadrobot.app.presentation.di2

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.search2.ConfirmScreenView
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
) : BaseMapOrderPresenter<ConfirmScreenView>(
    mapInteractor, rxLocation, permissionManager, baseMapInteractor, carTracksDisplayDelegate, remoteConfigRepository
) {

    /**
     * Passes false, where AddToMapPresenter passes true. Because this init block comes first in
     * source order, pinAllowed is not yet set while it runs.
     */
    init {
        updateMyLocationUi(false)
    }

    private val pinAllowed = true

    override val isMapReady get() = pinAllowed

    override fun setOpenParams(point: NavPoint) {
        editFromMapInteractor.showPoint(FullInfoPoint(null, point, false))
    }

    /**
     * Hides the location instead of clearing a selection.
     */
    fun showEmptyState() {
        editFromMapInteractor.hideLocation()
    }

}
