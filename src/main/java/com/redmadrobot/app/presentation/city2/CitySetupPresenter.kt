/*
 * Drives the city setup picker on top of BaseCityPresenter. From the stored city list it chooses
 * to select the primary city, compare it with a nearby city, or fall back to filtering. It keeps
 * the selected CityConfig and the RouteOrder passed to start. Call start first, because it
 * subscribes to the interactor's city stream that feeds changeCity and the name label. Selections
 * pass through onCitySelected, which drops the route when its cityId no longer matches. Restricted
 * or changed cities navigate through the router with that route.
 */
package com.redmadrobot.app.presentation.city2

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.cities.CitySetupPickerView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.di.CitySource
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.domain.createorder.city.CitySelectView
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.navigation.core.api.Router
import io.reactivex.Completable
import ru.rutaxi.vezet.R

/**
 * City Setup Presenter
 */
class CitySetupPresenter(private val citySetupInteractor: CitySelectView,
                         rxLocation: RxLocation,
                         permissionManager: Toggleable,
                         private val router: Router) : BaseCityPresenter<CitySetupPickerView>(rxLocation, citySetupInteractor, permissionManager, router) {

    private var city: CityConfig? = null

    var firstLaunch: Boolean = true
        private set

    var geolocationPending: Boolean = false

    private var currentCity: RouteOrder? = null

    override fun disposeAll() {
        val primaryCity = cityList?.primaryCity
        val secondaryCity = cityList?.secondaryCity

        // Detection runs on every call, before any branch, with a null regionId when there is no
        // nearby city.
        detectCity(secondaryCity?.regionId)

        // No saved primary city counts as a first launch, so the list is filtered and nothing is
        // selected.
        if (primaryCity == null) {
            firstLaunch = true
            filterCities()
            return
        }

        firstLaunch = false

        // Let the user choose when the nearby city differs from the earlier selected one
        if (secondaryCity != null && primaryCity.regionId != secondaryCity.regionId) {
            view.showCityComparison(secondaryCity, primaryCity)
        } else {
            // Reached when there is no nearby city or both have the same regionId, for example
            // both "12".
            onCitySelected(primaryCity)
        }
    }

    /**
     * A network error reloads the persistent city and hands the action to the error state as its
     * retry.
     */
    override fun showNetworkError(action: () -> Unit) {
        loadCities(action)
    }

    override fun onCitySelected(city: CityConfig) {
        // With a route for cityId "5" and a chosen regionId "7", the route is cleared, so later
        // navigation carries null.
        if (city.regionId != currentCity?.cityId) {
            currentCity = null
        }
        super.onCitySelected(city)
    }

    override fun prepareCityChange(city: CityConfig): Completable {
        return citySetupInteractor.requestConsent(city)
    }

    fun loadCities() {
        cityList?.primaryCity?.let {
            // Does nothing when there is no city list or no primary city; selectNearCity does the
            // same for the secondary city.
            citySetupInteractor.sendCitySelectedAnalyticsEvent(firstLaunch, OrderSearchMode.EARLY_SELECTED, it, locationEnabled = locationEnabled)
            onCitySelected(it)
        }
    }

    fun selectNearCity() {
        cityList?.secondaryCity?.let {
            citySetupInteractor.sendCitySelectedAnalyticsEvent(firstLaunch, OrderSearchMode.NEAR, it, locationEnabled = locationEnabled)
            onCitySelected(it)
        }
    }

    fun showErrorState() {
        refreshCities()
    }

    fun showCityList() {
        view.showCityPicker()
    }

    override fun onCityRestricted(cityData: AccountData, city: CityConfig) {
        router.executeCommand(Screens.OrderScreens.OrderCityScreen(OrderOptions(false, false, currentCity)))
    }

    override fun onCityChanged(cityData: AccountData) {
        router.executeCommand(Screens.CityScreens.CityDetailScreen(currentCity))
    }

    fun showSelectedCity() {
        // With no selected city or no operatorPhone, returns before closing the list;
        // operatorPhone serves as the map tag.
        val tag = city?.operatorPhone ?: return
        citySetupInteractor.closeCityList()
        view.showCityOnMap(tag)
    }

    private fun changeCity(city: CityConfig?) {
        this.city = city
        city?.let { view.showCityName(it.displayName) }
    }

    private fun loadCities(action: () -> Unit) {
        view.showLoading()
        addDisposable(citySetupInteractor.loadPersistentCity()
                .ioToMain()
                .subscribe({
                    view.hideLoading()
                    // The nearby city is preferred over the saved one.
                    changeCity(it.secondaryCity ?: it.primaryCity)
                    // For example, a primary city with an empty cities list gives hasCities false.
                    view.setErrorState(action, R.string.no_internet_error_message,
                            (it.secondaryCity != null || it.primaryCity != null) && !it.cities.isEmpty())
                }, {
                    view.hideLoading()
                    view.setErrorState(action, R.string.no_internet_error_message)
                }))
    }

    fun requestGeolocation() {
        // Does nothing while geolocationPending is true.
        if (geolocationPending) return
        citySetupInteractor.setSearchEnabled(locationEnabled)
    }

    fun start(locationEnabled: Boolean, route: RouteOrder?) {
        onLocationToggled(locationEnabled)
        currentCity = route

        // Each emitted city replaces the selected one and updates the displayed name.
        addDisposable(citySetupInteractor.observeCities().subscribe {
            changeCity(it)
        })
    }

    fun finishSetup() {
        citySetupInteractor.openCityList()
    }

    private fun detectCity(regionId: String?) {
        // With location off, cities are shown as a geolocation request; otherwise they are
        // searched by regionId, which may be null.
        if (!locationEnabled) {
            citySetupInteractor.showCities(locationEnabled, CitySource.GEOLOCATION_REQUEST)
        } else {
            citySetupInteractor.searchCities(regionId)
        }
    }

    fun selectSuggestedCity() {
        citySetupInteractor.showCities(locationEnabled, CitySource.SUGGESTED_CITY)
    }
}
