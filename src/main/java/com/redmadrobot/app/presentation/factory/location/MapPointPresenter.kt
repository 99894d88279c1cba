/*
 * Map screen for choosing a point while searching favorites: once a point is confirmed, it is
 * stored in the shared FavoriteSearchState and the router exits twice. The presenter keeps its own
 * router reference because the base class holds its router privately.
 */
package com.redmadrobot.app.presentation.factory.location

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.app.presentation.checkout.address.location.LocationView
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.favorites2.FavoriteSearchState
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.createorder.addresssearch.MapView2 as MapView
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.repository.settings.SettingsStore

class MapPointPresenter(
    private val pointInteractor: FavoriteSearchState,
    router: NavigationRouter,
    mapInteractor: MapView,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    remoteConfigRepository: SettingsStore
) : BaseMapPresenter<LocationView>(
    router,
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    remoteConfigRepository
) {

    /**
     * Keeps its own copy because the base class's router is private and cannot be used here.
     */
    private val router4: NavigationRouter = router

    init {
        // Runs after the base class init, which has already made this same call.
        updateMyLocationUi(true)
    }

    override fun setOpenParams(point: NavPoint) {
        // The point is stored before navigation, so the screen that receives it can read it from
        // FavoriteSearchState.
        pointInteractor.setNavPoint(point)
        // Exit is called twice in a row; removing one call changes how far back navigation goes.
        router4.exit()
        router4.exit()
    }
}
