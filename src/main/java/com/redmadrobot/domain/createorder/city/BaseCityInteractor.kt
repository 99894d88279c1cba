package com.redmadrobot.domain.createorder.city

import com.redmadrobot.domain.contract.AuthService as UserHolder
import com.redmadrobot.domain.contract.MapController as CityHolder
import com.redmadrobot.domain.di.AnalyticsTracker as AnalyticsEventSender
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.domain.repository.places.lookup.PlaceSaver as ConsentRepository
import com.redmadrobot.domain.repository.sessions.FeedLoader as CityDataRepository
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each method delegates to one holder, repository or sender; saveSelectedCity is the only one that
 * touches two collaborators.
 */
abstract class BaseCityInteractor(
    private val cityHolder: CityHolder,
    private val analyticsEventSender: AnalyticsEventSender,
    private val cityDataRepository: CityDataRepository,
    private val userHolder: UserHolder,
    private val consentRepository: ConsentRepository
) : CityView {

    override fun loadCityData(): Single<CityGroup> = cityHolder.fetchQuote()

    override fun loadCityDetails(city: CityConfig): Single<AccountData> = cityDataRepository.loadFeed(city)

    /**
     * The URL and services may be null and are passed on to the holder unchanged.
     */
    override fun saveSelectedCity(city: CityConfig, tariffs: List<Tariff>, cityUrl: CityUrl?, services: List<Service>?) {
        cityHolder.showOrder(city, tariffs, cityUrl, services)
        // The change event is sent only after the city is saved; if saving throws, no event is
        // sent.
        analyticsEventSender.setUserCity(city)
    }

    override fun sendCitySelectedAnalyticsEvent(
        isPresetCity: Boolean,
        selectType: OrderSearchMode,
        selectedCity: CityConfig,
        isPersistent: Boolean,
        isGeolocationEnabled: Boolean
    ) {
        analyticsEventSender.trackCitySelected(isPresetCity, selectType, selectedCity, isPersistent, isGeolocationEnabled)
    }

    /**
     * The user is read at call time, not when the Completable is subscribed, so a later user
     * change is not seen.
     */
    override fun requestConsent(city: CityConfig): Completable = consentRepository.savePlace(city, userHolder.phone)

    override fun reportCityOpened() {
        analyticsEventSender.trackGeolocationRequest()
    }

    override fun setCityLoading(isEnabled: Boolean) {
        analyticsEventSender.trackGeolocationSelected(isEnabled)
    }
}
