package com.redmadrobot.domain.createorder.city.impl

import com.redmadrobot.domain.analytics.AnalyticsEventSender
import com.redmadrobot.domain.createorder.city.BaseCityInteractor
import com.redmadrobot.domain.createorder.city.PersistentCityInteractor
import com.redmadrobot.domain.holder.CityHolder
import com.redmadrobot.domain.holder.UserHolder
import com.redmadrobot.domain.repository.city.CityDataRepository
import com.redmadrobot.domain.repository.legal.consent.ConsentRepository
import com.redmadrobot.model.entity.city.CitiesInfo
import com.redmadrobot.model.entity.city.City
import io.reactivex.Single

/**
 * Keeps its own cityHolder reference for the persistent-city calls; the same holder is passed to
 * the base class, so both act on one instance.
 */
class PersistentCityInteractorImpl(
    private val cityHolder: CityHolder,
    analyticsEventSender: AnalyticsEventSender,
    cityDataRepository: CityDataRepository,
    userHolder: UserHolder,
    consentRepository: ConsentRepository
) : BaseCityInteractor(cityHolder, analyticsEventSender, cityDataRepository, userHolder, consentRepository),
    PersistentCityInteractor {

    /**
     * Returns the holder's list unfiltered; CitySearchInteractorImpl drops the cities that have no
     * location.
     */
    override fun getPersistentCities(): Single<CitiesInfo> = cityHolder.getPersistentCities()

    override fun setPersistentCity(city: City) {
        cityHolder.setPersistentCity(city)
    }
}
