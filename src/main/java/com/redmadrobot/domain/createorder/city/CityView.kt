package com.redmadrobot.domain.createorder.city

import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Completable
import io.reactivex.Single

/**
 * What the city screens need: the city list, a city's data, saving the chosen city, consent and
 * analytics.
 */
interface CityView {

    fun loadCityData(): Single<CityGroup>

    fun loadCityDetails(city: CityConfig): Single<AccountData>

    fun saveSelectedCity(city: CityConfig, tariffs: List<Tariff>, cityUrl: CityUrl?, services: List<Service>?)

    fun setCityLoading(isEnabled: Boolean)

    /**
     * Overrides cannot redeclare defaults, so callers that omit the last two always get false and
     * true.
     */
    fun sendCitySelectedAnalyticsEvent(
        isPresetCity: Boolean,
        selectType: OrderSearchMode,
        selectedCity: CityConfig,
        isPersistent: Boolean = false,
        isGeolocationEnabled: Boolean = true
    )

    /**
     * Completes or errors once the consent is stored for the given city.
     */
    fun requestConsent(city: CityConfig): Completable

    fun reportCityOpened()
}
