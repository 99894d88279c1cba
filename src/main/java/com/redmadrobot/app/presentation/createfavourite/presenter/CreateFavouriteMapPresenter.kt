/*
 * Map-based point picker for a new favourite. It builds on the shared map order presenter and
 * passes the location, permission, interactor and settings dependencies straight through. At
 * construction it turns on the my-location UI. A point the base class delivers through
 * setOpenParams is passed on to be shown, and showEmptyState closes the flow.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.presenter.ExternalPromoDetailsView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.domain.createorder.location.LocationMapper as BaseMapInteractor
import com.redmadrobot.domain.favorites.AddressSelector as CreateFavouriteMapInteractor
import com.redmadrobot.domain.createorder.addresssearch.MapView2 as MapViewInteractor
import com.redmadrobot.domain.contract.Toggleable as PermissionManager
import com.redmadrobot.domain.repository.settings.SettingsStore as RemoteConfigManager

class CreateFavouriteMapPresenter(
        private val createFavouriteMapInteractor: CreateFavouriteMapInteractor,
        mapInteractor: MapViewInteractor,
        rxLocation: RxLocation,
        permissionManager: PermissionManager,
        baseMapInteractor: BaseMapInteractor,
        remoteConfigRepository: RemoteConfigManager
) : BaseMapOrderPresenter<ExternalPromoDetailsView>(mapInteractor, rxLocation, permissionManager, baseMapInteractor, remoteConfigRepository = remoteConfigRepository) {

    init {
        // Runs once per presenter instance, in init, rather than each time a view attaches.
        updateMyLocationUi(true)
    }

    override fun setOpenParams(point: NavPoint) {
        // Unlike the list presenter, no text is available here, so the point is wrapped with a
        // null label and false.
        createFavouriteMapInteractor.showAddress(FullInfoPoint(null, point, false))
    }

    fun showEmptyState() {
        // Only closes the flow. CreateFavouriteMapFragment calls this on back press.
        createFavouriteMapInteractor.close()
    }
}
