/*
 * Contract for the city selection screen, adding search, list control and persisted-city loading
 * to the shared city calls.
 */
package com.redmadrobot.domain.createorder.city

import com.redmadrobot.domain.di.CitySource
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Adds city observation, the remembered cities and search analytics to CityView.
 */
interface CitySelectView : CityView {

    fun searchCities(query: String?)

    fun showCities(flag: Boolean, citiesListSource: CitySource)

    fun setSearchEnabled(flag: Boolean)

    fun observeCities(): Observable<CityConfig>

    fun loadPersistentCity(): Single<CityGroup>

    fun openCityList()

    fun closeCityList()

    /**
     * Redeclared without defaults, as overrides must be; calls through this type still get
     * CityView's defaults, but named arguments here use locationEnabled rather than
     * isGeolocationEnabled.
     */
    override fun sendCitySelectedAnalyticsEvent(
        isPresetCity: Boolean,
        selectType: OrderSearchMode,
        selectedCity: CityConfig,
        isPersistent: Boolean,
        locationEnabled: Boolean
    )
}
