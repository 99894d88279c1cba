/*
 * Shared base for map screens that pick a point: it passes its dependencies on to
 * BaseMapOrderPresenter, keeps the router so it can end the flow, and turns on the my-location UI
 * when created. Subclasses read favoriteAddressStub, which has to be assigned from outside after
 * construction.
 */
package com.redmadrobot.app.presentation.factory.location

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.checkout.address.location.MapView2
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.createorder.addresssearch.MapView2 as MapView
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.repository.settings.SettingsStore

abstract class BaseMapPresenter<VIEW : MapView2>(
    private val router: NavigationRouter,
    mapInteractor: MapView,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    remoteConfigRepository: SettingsStore
) : BaseMapOrderPresenter<VIEW>(
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    remoteConfigRepository = remoteConfigRepository
) {

    init {
        updateMyLocationUi(true)
    }

    /**
     * Only ends the current flow through the router; it changes no count.
     */
    fun incrementPrimaryCount() {
        router.finishFlow()
    }

    /**
     * Has no value until assigned, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favoriteAddressStub: FavoriteAddress
}
