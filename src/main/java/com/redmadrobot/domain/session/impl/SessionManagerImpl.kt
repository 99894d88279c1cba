/*
 * Implements SessionManager by passing each call to one of the injected collaborators and adding
 * analytics along the way. Authorization comes from the auth service, and city lookups and city
 * state go through the map controller. Remote settings go through the settings store, and the
 * stored token goes through the preferences store. Remote-config fetches are timed and reported on
 * both success and failure. Saving settings checks for a first launch before it overwrites the
 * stored token.
 */
package com.redmadrobot.domain.session.impl

import com.amplitude.api.Identify
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.repository.catalog.CatalogLookup
import com.redmadrobot.domain.repository.sessions.FeedLoader
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.session.SessionManager
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Single
import org.joda.time.DateTime

class SessionManagerImpl(private val userHolder: AuthService,
                         private val cityHolder: MapController,
                         private val remoteConfig: SettingsStore,
                         private val settingsRepository: PreferencesStore,
                         private val cityDataRepository: FeedLoader,
                         private val configProvider: ConfigProvider,
                         private val analyticsEventSender: AnalyticsTracker,
                         private val historyRepository: CatalogLookup)
    : SessionManager {

    override fun isUserAuthorized(): Single<Boolean> = userHolder.checkAuthorized()

    override fun hasCity(): Boolean = cityHolder.isActive()

    override fun loadCities(): Single<CityGroup> = cityHolder.fetchQuote()

    override fun loadCityData(city: CityConfig): Single<AccountData> = cityDataRepository.loadFeed(city)

    override fun saveCityData(city: CityConfig, tariffs: List<Tariff>, quotes: CityUrl?, schedule: List<Service>?) {
        cityHolder.showOrder(city, tariffs, quotes, schedule)
        analyticsEventSender.setUserCity(city)
    }

    /**
     * The start time is taken when this method is called, not on subscription. If the Single is
     * built at 1000 ms and answered at 1250 ms, 250 is reported. On success no error name is sent.
     * On failure the error's simple class name is sent, and both cases pass the store's current
     * overrides.
     */
    override fun fetchRemoteConfig(tokenValid: Boolean): Single<Boolean> {
        val startTime = DateTime.now()
        return remoteConfig.updateSync(tokenValid)
                .doOnSuccess { analyticsEventSender.trackConfigResponse(true, null,
                        DateTime.now().millis - startTime.millis,
                        remoteConfig.overrides) }
                .doOnError { error -> analyticsEventSender.trackConfigResponse(false,
                        error::class.java.simpleName, DateTime.now().millis - startTime.millis,
                        remoteConfig.overrides) }
    }

    override fun saveSettingsIfChanged(): Boolean {
        val installDate = DateTime.now()
        // This must run before the token is written below. It reports the install date only while
        // the stored token is null or blank, and after setToken it would see the new value.
        trackFirstLaunch(installDate)
        val token = configProvider.configToken()
        // Returns true only when the provider's token differs from the stored one, and then stores
        // it. A second call with the same token returns false.
        return if (token != settingsRepository.getToken()) {
            settingsRepository.setToken(token)
            true
        } else {
            false
        }
    }

    override fun refreshRemoteConfig() {
        remoteConfig.resetSettings()
    }

    override fun setCityId(cityId: String) {
        cityHolder.setTitle(cityId)
    }

    override fun isFeatureEnabled(): Boolean {
        return remoteConfig.hasPendingChanges
    }

    override fun sendUserEvent() {
        userHolder.locale?.let { analyticsEventSender.setUserPhone(it) }
    }

    override fun loadOrder(city: CityConfig, orderId: String): Single<RouteOrder>
            = historyRepository.findCatalogItem(orderId, city)

    override fun findCity(regionId: String): Single<CityConfig> {
        // If no city's comment equals regionId, first throws NoSuchElementException inside map, so
        // the Single ends with that error.
        return cityHolder.fetchQuote()
                .map { it.cities.first { it.comment == regionId } }
    }

    override fun identifyUser(identify: Identify) {
        analyticsEventSender.setUserIdentity(identify)
    }

    private fun trackFirstLaunch(installDate: DateTime) {
        if (settingsRepository.getToken().isNullOrBlank()) {
            analyticsEventSender.trackInstallDates(installDate)
        }
    }

}
