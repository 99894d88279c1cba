/*
 * Map screen that saves the picked point as a favorite address. When a point is confirmed, the
 * view shows loading and the address is saved with the type's API name and an optional title. On
 * success the flow is finished twice and the saved address's item screen opens. On failure the
 * error goes to handleError. The address type comes from favoriteAddressStub, so it must be set
 * before a point is confirmed.
 */
package com.redmadrobot.app.presentation.factory.location

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.checkout.address.location.AddressLocationView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.trip.AddressSaver
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.createorder.addresssearch.MapView2 as MapView
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.repository.settings.SettingsStore
import ru.rutaxi.vezet.R

class MapSaveAddressPresenter(
    private val addressInteractor: AddressSaver,
    private val resourceManager: StringResolver,
    router: NavigationRouter,
    mapInteractor: MapView,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    remoteConfigRepository: SettingsStore
) :
    BaseMapPresenter<AddressLocationView>(
        router,
        mapInteractor,
        rxLocation,
        permissionManager,
        baseMapInteractor,
        remoteConfigRepository
    ) {

    /**
     * Keeps its own copy because the base class's router is private.
     */
    private val router5: NavigationRouter = router

    init {
        updateMyLocationUi(true)
    }

    override fun setOpenParams(point: NavPoint) {
        viewState.showLoading()

        // A usual-type address sends an empty name; any other type sends the localized string from
        // its titleRes.
        val needName = if (favoriteAddressStub.type.isUsual) ""
        else resourceManager.getString(favoriteAddressStub.titleRes)

        addDisposable(
            addressInteractor
                .saveAddress(
                    favoriteAddressStub.type.apiName,
                    needName,
                    point = point
                )
                .ioToMain()
                .subscribe (
            { address ->
                viewState.hideLoading()
                // The success message is shown before any navigation, while this view is still
                // attached.
                viewState.showSuccess(R.string.add_favorite_address_added)
                // Two finishFlow calls come before navigateTo, so the item screen opens on
                // whatever remains after both flows end.
                router5.finishFlow()
                router5.finishFlow()
                router5.navigateTo(Screens.AddressScreens.FavoriteAddressItemScreen(address))
            },
            { error ->
                viewState.hideLoading()
                // Loading is hidden first so the spinner does not stay after a failed save.
                handleError(error)
            })
        )
    }
}
