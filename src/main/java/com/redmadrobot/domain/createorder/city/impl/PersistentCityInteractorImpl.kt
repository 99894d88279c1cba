/*
 * Reads and stores the persistent city through the city holder. Everything else is inherited from
 * BaseCityInteractor, and the analytics, repository and user arguments are only passed on to it.
 */
package com.redmadrobot.domain.createorder.city.impl

import com.redmadrobot.domain.contract.AuthService as UserHolder
import com.redmadrobot.domain.contract.MapController as CityHolder
import com.redmadrobot.domain.createorder.city.BaseCityInteractor
import com.redmadrobot.domain.di.AnalyticsTracker as AnalyticsEventSender
import com.redmadrobot.domain.repository.places.lookup.PlaceSaver as ConsentRepository
import com.redmadrobot.domain.repository.sessions.FeedLoader as CityDataRepository
import com.redmadrobot.domain.createorder.city.PersistentCityView
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import io.reactivex.Single

class PersistentCityInteractorImpl(
    private val cityHolder: CityHolder,
    analyticsEventSender: AnalyticsEventSender,
    cityDataRepository: CityDataRepository,
    userHolder: UserHolder,
    consentRepository: ConsentRepository
) : BaseCityInteractor(cityHolder, analyticsEventSender, cityDataRepository, userHolder, consentRepository),
    PersistentCityView {

    /**
     * Same source as CitySearchInteractorImpl.loadPersistentCity, but cities centred at 0,0 are
     * not filtered out here.
     */
    override fun getPersistentCities(): Single<CityGroup> = cityHolder.fetchEstimate()

    /**
     * Writes through setCurrentOrder directly; unlike saveSelectedCity, it sends no analytics
     * event.
     */
    override fun savePersistentCity(city: CityConfig) {
        cityHolder.setCurrentOrder(city)
    }
}
