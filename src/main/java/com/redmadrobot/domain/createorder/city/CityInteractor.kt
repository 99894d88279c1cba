package com.redmadrobot.domain.createorder.city

import com.redmadrobot.domain.analytics.CitySelectType
import com.redmadrobot.model.entity.city.CitiesInfo
import com.redmadrobot.model.entity.city.City
import com.redmadrobot.model.entity.city.CityData
import com.redmadrobot.model.entity.city.CityFeature
import com.redmadrobot.model.entity.city.CitySettings
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Completable
import io.reactivex.Single

interface CityInteractor {

    fun getCities(): Single<CitiesInfo>

    fun loadCityData(city: City): Single<CityData>

    fun saveCity(city: City, tariffs: List<Tariff>, settings: CitySettings?, features: List<CityFeature>?)

    fun sendCityScreenShownEvent(flag: Boolean)

    /**
     * Overrides cannot redeclare defaults, so callers that omit the last two always get false and
     * true.
     */
    fun sendCitySelectedAnalyticsEvent(
        flag: Boolean,
        selectType: CitySelectType,
        selectedCity: City,
        optionalFlag: Boolean = false,
        enabledFlag: Boolean = true
    )

    /**
     * Completes or errors once the consent is stored for the given city.
     */
    fun saveConsent(city: City): Completable

    fun sendCityScreenClosedEvent()
}
