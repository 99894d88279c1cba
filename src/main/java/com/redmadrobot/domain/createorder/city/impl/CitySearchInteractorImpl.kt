package com.redmadrobot.domain.createorder.city.impl

import com.redmadrobot.domain.analytics.AnalyticsEventSender
import com.redmadrobot.domain.analytics.CitiesListSource
import com.redmadrobot.domain.createorder.city.BaseCityInteractor
import com.redmadrobot.domain.createorder.city.CitySearchInteractor
import com.redmadrobot.domain.holder.CityHolder
import com.redmadrobot.domain.holder.UserHolder
import com.redmadrobot.domain.repository.city.CityDataRepository
import com.redmadrobot.domain.repository.legal.consent.ConsentRepository
import com.redmadrobot.model.entity.city.CitiesInfo
import com.redmadrobot.model.entity.city.City
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds cityHolder and analyticsEventSender privately besides passing them to the base, because
 * its extra calls need them. Available cities come from the persistent list; currentCity and
 * detectedCity are copied over even when they have no location.
 */
class CitySearchInteractorImpl(
    private val cityHolder: CityHolder,
    private val analyticsEventSender: AnalyticsEventSender,
    cityDataRepository: CityDataRepository,
    userHolder: UserHolder,
    consentRepository: ConsentRepository
) : BaseCityInteractor(cityHolder, analyticsEventSender, cityDataRepository, userHolder, consentRepository),
    CitySearchInteractor {

    /**
     * Emits exactly what the holder's observable emits; there is no filtering or deduplication
     * here.
     */
    override fun observeCity(): Observable<City> = cityHolder.observeCity()

    // Keeps only the cities that have a location
    override fun getAvailableCities(): Single<CitiesInfo> =
        cityHolder.getPersistentCities()
            .map { data ->
                CitiesInfo(data.currentCity, data.detectedCity, data.cities.filter { it.location != null })
            }

    override fun sendCitySearchOpenedEvent() {
        analyticsEventSender.sendCitySearchOpenedEvent()
    }

    override fun sendCitySearchClosedEvent() {
        analyticsEventSender.sendCitySearchClosedEvent()
    }

    override fun sendCitySearchFocusEvent(flag: Boolean) {
        analyticsEventSender.sendCitySearchFocusEvent(flag)
    }

    override fun sendCitiesListShownEvent(flag: Boolean, citiesListSource: CitiesListSource) {
        analyticsEventSender.sendCitiesListShownEvent(flag, citiesListSource)
    }

    /**
     * A null query is forwarded unchanged rather than skipped.
     */
    override fun sendCitySearchQueryEvent(query: String?) {
        analyticsEventSender.sendCitySearchQueryEvent(query)
    }
}
