/*
 * Shows a searchable list of persistent cities and records the user's choice locally. The list is
 * requested as soon as the presenter is constructed; once it arrives it is shown in full and kept
 * for filtering by onQueryChanged. Choosing a city saves it as persistent and shows a dialog, with
 * no server request.
 */
package com.redmadrobot.app.presentation.city2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.cities.CitySetupListView
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.domain.createorder.city.PersistentCityView
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup

class CityChangeErrorPresenter(private val cityChangeErrorInteractor: PersistentCityView) : BasePresenter<CitySetupListView>() {

    private var cityList: CityGroup? = null

    init {
        loadCityList()
    }

    /**
     * Обрабатывает поисковый запрос
     * @param query текст поиска
     */
    fun onQueryChanged(query: String) {
        filterCities(query)
    }

    fun onCitySelected(city: CityConfig) {
        // Only the local save happens here; no city details are loaded.
        cityChangeErrorInteractor.savePersistentCity(city)
        view.showDialog()
    }

    fun selectCity(selectType: OrderSearchMode, selectedCity: CityConfig) {
        // Analytics from this screen always report a non-preset, persistent selection.
        cityChangeErrorInteractor.sendCitySelectedAnalyticsEvent(
            isPresetCity = false,
            selectType = selectType,
            selectedCity = selectedCity,
            isPersistent = true)
    }

    private fun filterCities(query: String?) {
        cityList?.let {
            val cities = if (query != null) it.cities.filter { city ->
                city.displayName.lowercase().contains(query.lowercase())
            } else it.cities

            if (it.cities.isNotEmpty() && cities.isEmpty()) {
                view.showNoCities()
            } else {
                view.showCities(cities, matchCity(it.secondaryCity, query), matchCity(it.primaryCity, query))
            }
        }
    }

    private fun matchCity(city: CityConfig?, query: String?): CityConfig? {
        if (query == null) return city
        if (city?.displayName?.lowercase()?.contains(query.lowercase()) == true) return city
        return null
    }

    private fun loadCityList() {
        view.showLoading()
        cityChangeErrorInteractor
            .getPersistentCities()
            .ioToMain()
            .subscribe({ cityGroup ->
                view.hideLoading()
                cityList = cityGroup
                view.showCities(cityGroup.cities, cityGroup.secondaryCity, cityGroup.primaryCity)
            }, {
                view.hideLoading()
            })
    }

    companion object
}
