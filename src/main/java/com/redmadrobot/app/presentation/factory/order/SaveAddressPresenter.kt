/*
 * Address search screen that saves the applied point as a favorite of the type held in
 * favoriteAddressStub. The save runs on an IO thread with loading shown. On success it shows a
 * confirmation, ends the flow once and opens the new address's item screen. On failure it hides
 * loading and passes the error to handleError.
 */
package com.redmadrobot.app.presentation.factory.order

import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider
import com.redmadrobot.app.presentation.search.ResultsView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.trip.AddressSaver
import ru.rutaxi.vezet.R

class SaveAddressPresenter(
    private val addressInteractor: AddressSaver,
    private val resourceManager: StringResolver,
    private val dependenciesProvider3: ExplorerOrderListDependenciesProvider
) : BaseAddressPresenter<ResultsView>(dependenciesProvider3) {

    override fun onPointApplied(point: NavPoint, poiName: String?) {
        viewState.showLoading()

        // A usual type sends an empty name; other types send their localized title from titleRes.
        val needName = if (favoriteAddressStub.type.isUsual) "" else resourceManager.getString(favoriteAddressStub.titleRes)

        addDisposable(
            addressInteractor
                .saveAddress(
                    favoriteAddressStub.type.apiName,
                    needName,
                    point = point
                )
                .ioToMain()
                .subscribe(
            { address ->
                viewState.hideLoading()
                viewState.showSuccess(R.string.add_favorite_address_added)
                // One finishFlow here, unlike the map variant's two, then the item screen is
                // opened for the address the save returned.
                dependenciesProvider3.router.finishFlow()
                dependenciesProvider3.router.navigateTo(Screens.AddressScreens.FavoriteAddressItemScreen(address))
            },
            { error ->
                viewState.hideLoading()
                // Loading is hidden first so the view is not left busy after a failed save.
                handleError(error)
            })
        )
    }

    override fun navigateToAddress() {
        // Opens the stub screen for the same favorite type rather than a selection screen.
        dependenciesProvider3.router.navigateTo(Screens.AddressScreens.FavoriteStubScreen(favoriteAddressStub))
    }
}
