package com.redmadrobot.domain.createorder.city

import com.redmadrobot.domain.analytics.AnalyticsEventSender
import com.redmadrobot.domain.analytics.CitySelectType
import com.redmadrobot.domain.holder.CityHolder
import com.redmadrobot.domain.holder.UserHolder
import com.redmadrobot.domain.repository.city.CityDataRepository
import com.redmadrobot.domain.repository.legal.consent.ConsentRepository
import com.redmadrobot.model.entity.city.CitiesInfo
import com.redmadrobot.model.entity.city.City
import com.redmadrobot.model.entity.city.CityData
import com.redmadrobot.model.entity.city.CityFeature
import com.redmadrobot.model.entity.city.CitySettings
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each method delegates to one holder, repository or sender; saveCity is the only one that touches
 * two collaborators.
 */
abstract class BaseCityInteractor(
    private val cityHolder: CityHolder,
    private val analyticsEventSender: AnalyticsEventSender,
    private val cityDataRepository: CityDataRepository,
    private val userHolder: UserHolder,
    private val consentRepository: ConsentRepository
) : CityInteractor {

    override fun getCities(): Single<CitiesInfo> = cityHolder.getCities()

    override fun loadCityData(city: City): Single<CityData> = cityDataRepository.getCityData(city)

    /**
     * Settings and features may be null and are passed on to the holder unchanged.
     */
    override fun saveCity(city: City, tariffs: List<Tariff>, settings: CitySettings?, features: List<CityFeature>?) {
        cityHolder.saveCity(city, tariffs, settings, features)
        // The change event is sent only after saveCity returns; if saving throws, no event is
        // sent.
        analyticsEventSender.sendCityChangedEvent(city)
    }

    override fun sendCitySelectedAnalyticsEvent(
        flag: Boolean,
        selectType: CitySelectType,
        selectedCity: City,
        optionalFlag: Boolean,
        enabledFlag: Boolean
    ) {
        analyticsEventSender.sendCitySelectedEvent(flag, selectType, selectedCity, optionalFlag, enabledFlag)
    }

    /**
     * The user is read at call time, not when the Completable is subscribed, so a later user
     * change is not seen.
     */
    override fun saveConsent(city: City): Completable = consentRepository.saveConsent(city, userHolder.getUser())

    override fun sendCityScreenClosedEvent() {
        analyticsEventSender.sendCityScreenClosedEvent()
    }

    override fun sendCityScreenShownEvent(flag: Boolean) {
        analyticsEventSender.sendCityScreenShownEvent(flag)
    }
}
