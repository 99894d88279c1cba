/*
 * Connects a map point picker to a PointSelectionView. A point opened on the map is wrapped as a
 * FullInfoPoint with no id and passed to selectPoint, and showEmptyState clears the selection.
 * BaseMapOrderPresenter receives every other constructor argument unchanged and supplies the rest.
 */
package com.redmadrobot.app.presentation.di2

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.search2.ConfirmDialogView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.trip.PointSelectionView
import com.redmadrobot.domain.repository.settings.SettingsStore

class AddToMapPresenter(
    private val addToMapInteractor: PointSelectionView,
    mapInteractor: MapView2,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    carTracksDisplayDelegate: TracksPresenter,
    remoteConfigRepository: SettingsStore
) : BaseMapOrderPresenter<ConfirmDialogView>(
    mapInteractor, rxLocation, permissionManager, baseMapInteractor, carTracksDisplayDelegate, remoteConfigRepository
) {

    /**
     * Passes true here, while both edit map presenters pass false. Init blocks and property
     * initializers run in source order, so pinAllowed is still false during this call.
     */
    init {
        updateMyLocationUi(true)
    }

    private val pinAllowed = true

    /**
     * Returns pinAllowed, which is true once construction finishes.
     */
    override val isMapReady get() = pinAllowed

    override fun setOpenParams(point: NavPoint) {
        addToMapInteractor.selectPoint(FullInfoPoint(null, point, false))
    }

    fun showEmptyState() {
        addToMapInteractor.clearSelection()
    }
}
