/*
 * Drives a city-selection screen: it loads the city group from the interactor, filters it by
 * search text and, when a city is picked, loads that city's details, saves them and routes to one
 * of three outcomes. Location toggles decide whether system location settings are checked first or
 * the cities are loaded straight away. Subclasses supply what happens after a successful load
 * (disposeAll), after a change with or without orders, and how a network error is shown. The
 * loaded group is kept in cityList so later searches can filter it without reloading.
 */
package com.redmadrobot.app.presentation.city2

import android.net.Uri
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.cities.CitySetupBaseView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.util.createHighAccuracyRequest
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.domain.createorder.city.CityView
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.isBlocked
import navigation.core.router.Router
import logging.core.Logger
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.util.Locale

abstract class BaseCityPresenter<VIEW : CitySetupBaseView>(
    private val rxLocation: RxLocation,
    private val baseCityInteractor: CityView,
    private val permissionManager: Toggleable,
    private val router: Router
) : BasePresenter<VIEW>() {

    /** Признак инициализации контроллера; пока <b>false</b>, при проверке геолокации отправляется событие открытия экрана */
    var initialized: Boolean = false

    /** Состояние геолокации */
    var locationEnabled: Boolean = true

    /** Загруженный ранее список городов */
    protected var cityList: CityGroup? = null

    /**
     * Уведомляет контроллер об изменении переключателя геолокации
     * @param enabled состояние переключателя
     */
    fun onLocationToggled(enabled: Boolean) {
        // Turning the toggle on only clears the list; the list is reloaded here only when it is
        // turned off.
        if (enabled) view.clearCityList()
        else loadCities()
    }

    /**
     * Уведомляет контроллер о выборе города
     * @param city выбранный город
     */
    open fun onCitySelected(city: CityConfig) {
        // Retry handlers in changeCity call onCitySelected rather than changeCity, so a subclass
        // override also runs on each retry.
        changeCity(city)
    }

    /** Уведомляет контроллер о включении геолокации */
    fun enableLocation() {
        locationEnabled = true
        checkLocationSettings()
    }

    /** Уведомляет контроллер об отключении геолокации */
    fun disableLocation() {
        locationEnabled = false
        loadCities()
    }

    /**
     * Обрабатывает поисковый запрос
     * @param query текст поиска
     */
    fun onQueryChanged(query: String) {
        filterCities(query)
    }

    fun selectCity(isPresetCity: Boolean, selectType: OrderSearchMode, selectedCity: CityConfig, isPersistent: Boolean) {
        // The geolocation flag comes from locationEnabled, which enableLocation and
        // disableLocation keep current.
        baseCityInteractor.sendCitySelectedAnalyticsEvent(isPresetCity, selectType, selectedCity, isPersistent, isGeolocationEnabled = locationEnabled)
    }

    /** Повторно загружает список городов */
    protected fun refreshCities() {
        loadCities()
    }

    /** Обновляет список доступных для выбора городов */
    protected fun filterCities(query: String? = null) {
        // Does nothing until loadCities has stored a group.
        cityList?.let {
            // Matching is a case-insensitive substring test using Locale.ROOT, so query "ber"
            // keeps "Berlin"; a null query keeps every city.
            val cities = if (query != null) it.cities.filter { city ->
                city.displayName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
            } else it.cities

            // The empty-state view appears only when a non-empty list was filtered down to
            // nothing; an empty source list goes to showCities as is.
            if (it.cities.isNotEmpty() && cities.isEmpty()) {
                view.showNoCities()
            } else {
                // Primary and secondary cities are passed only if they also match the query, via
                // matchCity.
                view.showCities(cities, matchCity(it.secondaryCity, query), matchCity(it.primaryCity, query))
            }
        }
    }

    /** Проверяет состояние системных сервисов геолокации */
    private fun checkLocationSettings() {
        if (!initialized) baseCityInteractor.reportCityOpened()
        // Requests high-accuracy location settings, letting the library resolve them if needed; on
        // success or error the city list is loaded afterwards either way.
        addDisposable(
            rxLocation
                .settings()
                .checkAndHandleResolution(createHighAccuracyRequest())
                .subscribe(
                    { isEnabled ->
                        baseCityInteractor.setCityLoading(isEnabled)
                        loadCities()
                    },
                    { loadCities() }
                )
        )
    }

    /** Загружает список доступных городов */
    private fun loadCities() {
        view.showLoading()
        addDisposable(
            baseCityInteractor
                .loadCityData()
                .ioToMain()
                .subscribe({ cityGroup ->
                    view.hideLoading()
                    // The group is stored before disposeAll so the subclass can render from
                    // cityList.
                    cityList = cityGroup
                    disposeAll()
                }, { error ->
                    view.hideLoading()
                    // IOException is treated as a connectivity problem shown by the subclass,
                    // other errors use the generic error state; both retry through refreshCities.
                    if (error is IOException) showNetworkError { refreshCities() }
                    else view.setErrorState({ refreshCities() })
                })
        )
    }

    /** Запрашивает детальную информацию о городе */
    private fun changeCity(city: CityConfig) {
        view.showLoading()
        // prepareCityChange runs after the details arrive and must complete before they are passed
        // on; if it fails, the error branch handles it.
        addDisposable(baseCityInteractor.loadCityDetails(city)
            .flatMap { cityData -> prepareCityChange(city).andThen(Single.just(cityData)) }
            .ioToMain()
            .subscribe({ cityData ->
                view.hideLoading()

                // The city is saved before any branch is chosen, so it is stored even when it
                // turns out blocked or restricted.
                baseCityInteractor.saveSelectedCity(city, cityData.tariffs, cityData.cityUrl, cityData.services)

                // A city with orders counts as a successful change; one without is either blocked,
                // which may open a web page, or restricted.
                if (cityData.orders.isNotEmpty()) {
                    onCityChanged(cityData)
                } else {
                    if (cityData.isBlocked) {
                        handleBlockedCity(cityData, city)
                    } else {
                        onCityRestricted(cityData, city)
                    }
                }
            }) { error: Throwable? ->
                view.hideLoading()
                // Forbidden access asks for authorization with no retry; the other two branches
                // retry the whole selection.
                if (error is ForbiddenAccessServerException) view.showNeedAuthDialog()
                else if (error is IOException) showNetworkError { onCitySelected(city) }
                else view.setErrorState({ onCitySelected(city) })
            })
    }

    /**
     * Возвращает Completable, связанный с дополнительными
     * действиями при смене города
     */
    protected open fun prepareCityChange(city: CityConfig) : Completable = Completable.complete()

    protected abstract fun onCityChanged(cityData: AccountData)
    protected abstract fun onCityRestricted(cityData: AccountData, city: CityConfig)
    protected abstract fun showNetworkError(action: () -> Unit)
    protected abstract fun disposeAll()

    private fun handleBlockedCity(cityData: AccountData, city: CityConfig) {
        val url = cityData.cityUrl?.url
        // Without a usable URL a blocked city falls back to the restricted flow instead of opening
        // a page.
        if (url.isNullOrBlank()) {
            Logger.tag("BaseCityPresenter").d("Block city url is null")
            onCityRestricted(cityData, city)
            return
        }
        router.replaceScreen(Screens.WebPageAltScreen(Uri.parse(url)))
    }

    private fun matchCity(city: CityConfig?, query: String?): CityConfig? {
        // A null query means no filter, so the city is returned as is; otherwise it is returned
        // only if its name contains the query, ignoring case.
        if (query == null) return city
        if (city?.displayName?.toLowerCase(Locale.ROOT)?.contains(query.toLowerCase(Locale.ROOT)) == true) return city
        return null
    }

    companion object

}
