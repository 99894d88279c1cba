/*
 * A map screen for picking a point. A point opened on the map is passed to the PointSelectionView
 * collaborator as a FullInfoPoint, and showEmptyState clears that selection. All map, location,
 * permission, car track and settings work is handed to BaseMapOrderPresenter through the
 * constructor.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.PickupView
import com.redmadrobot.app.presentation.map.TracksPresenter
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
) : BaseMapOrderPresenter<PickupView>(
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    carTracksDisplayDelegate,
    remoteConfigRepository
) {
    val requestCurrentLocation: Boolean = true

    override fun setOpenParams(point: NavPoint) {
        // Only coordinates are passed on: the point has no entrance and is no favourite.
        addToMapInteractor.selectPoint(FullInfoPoint(enter = null, point = point, isFavorite = false))
    }

    init {
        // Runs during construction, before any view can attach. EditFromMapPresenter passes false
        // here instead.
        updateMyLocationUi(true)
    }

    /**
     * Only the selection held by the collaborator is dropped; the map itself is left as it is.
     */
    fun showEmptyState() {
        addToMapInteractor.clearSelection()
    }
}
