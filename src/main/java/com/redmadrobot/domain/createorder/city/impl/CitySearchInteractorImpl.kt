/*
 * Serves city search: the base class supplies loading and saving, and this class adds a city
 * stream, a filtered city list and search analytics. Open, close and focus events go straight to
 * the static Analytics tracker under fixed names, while list display and query events go through
 * analyticsEventSender. In loadPersistentCity a city centred at 0.0, 30.3 stays in the list, while
 * one at 0.0, 0.0 is dropped.
 */
package com.redmadrobot.domain.createorder.city.impl

import com.redmadrobot.analytics.Analytics
import com.redmadrobot.domain.contract.AuthService as UserHolder
import com.redmadrobot.domain.contract.MapController as CityHolder
import com.redmadrobot.domain.createorder.city.BaseCityInteractor
import com.redmadrobot.domain.createorder.city.CitySelectView
import com.redmadrobot.domain.di.AnalyticsTracker as AnalyticsEventSender
import com.redmadrobot.domain.di.CitySource
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.domain.repository.places.lookup.PlaceSaver as ConsentRepository
import com.redmadrobot.domain.repository.sessions.FeedLoader as CityDataRepository
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds cityHolder and analyticsEventSender privately besides passing them to the base, because
 * its extra calls need them. Available cities come from the persistent list; the primary and
 * secondary city are copied over as they are.
 */
class CitySearchInteractorImpl(
    private val cityHolder: CityHolder,
    private val analyticsEventSender: AnalyticsEventSender,
    cityDataRepository: CityDataRepository,
    userHolder: UserHolder,
    consentRepository: ConsentRepository
) : BaseCityInteractor(cityHolder, analyticsEventSender, cityDataRepository, userHolder, consentRepository),
    CitySelectView {

    /**
     * Passes the holder's stream through without filtering or mapping.
     */
    override fun observeCities(): Observable<CityConfig> = cityHolder.observeOrders()

    // Keeps only the cities that have a location (a centre other than 0,0)
    override fun loadPersistentCity(): Single<CityGroup> =
        cityHolder.fetchEstimate()
            .map { data ->
                CityGroup(data.primaryCity, data.secondaryCity, data.cities.filter { it.center.latitude != 0.0 || it.center.longitude != 0.0 })
            }

    /**
     * Event names are plain strings; renaming one changes what analytics receives.
     */
    override fun openCityList() {
        Analytics.trackEvent("city_search_opened")
    }

    override fun closeCityList() {
        Analytics.trackEvent("city_search_closed")
    }

    /**
     * The focus state is sent as the focused parameter, true or false.
     */
    override fun setSearchEnabled(flag: Boolean) {
        Analytics.trackEvent("city_search_focus", mapOf("focused" to flag))
    }

    /**
     * Unlike the three events above, this goes through the injected sender given to the
     * constructor.
     */
    override fun showCities(flag: Boolean, citiesListSource: CitySource) {
        analyticsEventSender.trackCitiesList(flag, citiesListSource)
    }

    /**
     * A null query is passed on unchanged; no trimming or empty check happens.
     */
    override fun searchCities(query: String?) {
        analyticsEventSender.trackSuggestedCity(query)
    }

    /**
     * Only renames the last parameter; behaviour is the base implementation.
     */
    override fun sendCitySelectedAnalyticsEvent(
        isPresetCity: Boolean,
        selectType: OrderSearchMode,
        selectedCity: CityConfig,
        isPersistent: Boolean,
        locationEnabled: Boolean
    ) = super.sendCitySelectedAnalyticsEvent(isPresetCity, selectType, selectedCity, isPersistent, locationEnabled)
}
