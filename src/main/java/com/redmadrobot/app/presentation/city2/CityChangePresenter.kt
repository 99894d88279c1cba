/*
 * Specializes the base city presenter for a dialog: after cities load it shows the unfiltered
 * list, and after a city change it confirms, hands the account data to the interactor wrapped in
 * CityDataSynchronizer, and replaces the current screen.
 */
package com.redmadrobot.app.presentation.city2

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.city.CityDataSynchronizer
import com.redmadrobot.app.presentation.cities.CitySetupDialogView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.city.CityDestroyView
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import navigation.core.router.Router
import ru.rutaxi.vezet.R

class CityChangePresenter(
    private val cityChangeInteractor: CityDestroyView,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    private val router: Router
) : BaseCityPresenter<CitySetupDialogView>(rxLocation, cityChangeInteractor, permissionManager, router) {

    /**
     * Called by the base class right after a successful load; the null query shows every city.
     */
    override fun disposeAll() { filterCities() }

    override fun onCityChanged(cityData: AccountData) {
        view.showConfirmDialog()
        cityChangeInteractor.onCloseWithSaver(CityDataSynchronizer(cityData))
        router.replaceScreen(Screens.CityScreens.CityDetailScreen())
    }

    override fun onCityRestricted(cityData: AccountData, city: CityConfig) {
        view.showConfirmDialog()
        cityChangeInteractor.onDestroyWithSaver(CityDataSynchronizer(cityData))
        // Restricted cities go to the order city screen instead of the detail screen, and the
        // interactor is told through onDestroyWithSaver rather than onCloseWithSaver.
        router.replaceScreen(Screens.OrderScreens.OrderCityScreen(OrderOptions(false, false)))
    }

    override fun showNetworkError(action: () -> Unit) {
        // Adds the no-internet message to the retryable error state.
        view.setErrorState(action, R.string.no_internet_error_message)
    }

    companion object

}
