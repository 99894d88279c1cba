/*
 * Declares the session-level operations callers use: checking authorization, finding and loading
 * cities and their data, storing the chosen city, fetching and resetting remote settings, sending
 * analytics about the user, and loading an order for a city. Operations that return RxJava Single
 * values are asynchronous, and the rest run synchronously.
 */
package com.redmadrobot.domain.session

import com.amplitude.api.Identify
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Single

interface SessionManager {

    fun isUserAuthorized(): Single<Boolean>

    fun findCity(regionId: String): Single<CityConfig>

    fun isFeatureEnabled(): Boolean

    fun hasCity(): Boolean

    fun loadCities(): Single<CityGroup>

    fun loadCityData(city: CityConfig): Single<AccountData>

    fun saveCityData(city: CityConfig, tariffs: List<Tariff>, quotes: CityUrl?, schedule: List<Service>?)

    fun fetchRemoteConfig(tokenValid: Boolean): Single<Boolean>

    fun saveSettingsIfChanged(): Boolean

    fun refreshRemoteConfig()

    fun setCityId(cityId: String)

    fun sendUserEvent()

    fun loadOrder(city: CityConfig, orderId: String): Single<RouteOrder>

    fun identifyUser(identify: Identify)
}
