/*
 * Address search screen that picks a point for the favorite search: an applied point is stored in
 * FavoriteSearchState and the flow ends. Choosing to open an address leads to the favorite
 * selection screen for the current favoriteAddressStub.
 */
package com.redmadrobot.app.presentation.factory.order

import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider
import com.redmadrobot.app.presentation.search.AddressPointView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.domain.favorites2.FavoriteSearchState

class AddressPointPresenter(
    private val pointInteractor: FavoriteSearchState,
    private val dependenciesProvider2: ExplorerOrderListDependenciesProvider
) : BaseAddressPresenter<AddressPointView>(dependenciesProvider2) {

    /**
     * poiName is ignored; only the point is kept.
     */
    override fun onPointApplied(point: NavPoint, poiName: String?) {
        pointInteractor.setNavPoint(point)
        dependenciesProvider2.router.finishFlow()
    }

    override fun navigateToAddress() {
        // Reads favoriteAddressStub, so it throws if the stub was never assigned.
        dependenciesProvider2.router.navigateTo(
            Screens.AddressScreens.FavoriteSelectScreen(favoriteAddressStub)
        )
    }
}
