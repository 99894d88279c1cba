/*
 * Keeps the city list from two backends, caching it in memory and in a local database, along with
 * each city's chosen payment type and selected tariff. loadSessions returns the in-memory list
 * when it has one. Otherwise it fetches both sources, merges them, then caches and persists the
 * result. The other overrides read and write single DAO rows, or query the backend for
 * blocked-city links and region integrations.
 */
package com.redmadrobot.data.city

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.data.api.PaymentApiProvider
import com.redmadrobot.data.api.PlainApiHolder
import com.redmadrobot.data.factories.CityApi
import com.redmadrobot.data.geo.api.backend.BackendResolverApi
import com.redmadrobot.data.response.FastenCitiesResponse
import com.redmadrobot.data.city.convert.CityConverter
import com.redmadrobot.data.entity.database.city.CityDao
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.di.ErrorReporter
import com.redmadrobot.domain.exception.BaseServerException
import com.redmadrobot.domain.extensions.isNetworkError
import com.redmadrobot.domain.repository.sessions.SessionRepository
import timber.log.Timber
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.io.IOException

/**
 * Репозиторий для работы с городами.
 */
class CityRepository(
    private val appApi: PlainApiHolder<CityApi>,
    private val citiesDao: CityDao,
    private val authApi: PaymentApiProvider<BackendResolverApi>,
    private val backendErrorDelegate: ErrorReporter
) : SessionRepository {

    /**
     * Null until the first successful loadSessions; nothing shown clears it, so later calls never
     * refetch.
     */
    private var cachedCities: List<CityConfig>? = null

    override fun loadSessions(): Single<List<CityConfig>> {
        return cachedCities?.let { Single.just(it) }
            ?: getCitiesSingle()
                .doOnSuccess {
                    // The cache is set before the database write, so it holds the list even if
                    // persisting throws.
                    setCachedCities(it)
                    persistCities(it)
                }
    }

    override val sessions: List<CityConfig>
        get() = citiesDao.getCities().map { CityConverter.fromDbCity(it) }

    override fun saveSession(city: CityConfig, paymentType: PaymentMethod) {
        citiesDao.addCity(CityConverter.toDbCity(city, paymentType))
    }

    override fun getSession(city: CityConfig): PaymentMethod? {
        // Null when the city has no row or the row has no payment type.
        return citiesDao.getCity(city.regionId)?.paymentType?.let { CityConverter.fromDbPaymentType(it) }
    }

    override fun updateSessionStatus(cityId: String, tariffId: Int) {
        citiesDao.setSelectedTariffId(cityId, tariffId)
    }

    override fun findSessionId(cityId: String): Int? = citiesDao.getSelectedTariffId(cityId)

    private fun getCitiesSingle(): Single<List<CityConfig>> {
        val appCity: Single<List<CityConfig>> = appApi
            .provide()
            .getCities()
            .getResponseData()
            .map { requireNotNull(it.cities, "cities") }
            .flatMapObservable { Observable.fromIterable(it) }
            .convertSkipErrors(CityConverter::convertCity)
            .toList()
            .withFallback()

        val authCity: Single<List<CityConfig>> = authApi
            .provide()
            .getCities()
            .map(FastenCitiesResponse::cities)
            .flatMapObservable { Observable.fromIterable(it) }
            .map(CityConverter::convertFastenCity)
            .toList()
            .doOnError { backendErrorDelegate.logError(it, CityConfig.getDefault().regionId) }
            .withFallback()

        // Zip fails if either side fails. Because of withFallback, only a network error fails it;
        // any other error turns that side into an empty list, and the other side alone forms the
        // result.
        return Singles.zip(appCity, authCity) { appCities, authCities -> mergeCities(appCities, authCities) }
    }

    /**
     * Сетевые ошибки пробрасываются дальше, при остальных возвращается пустой список.
     */
    private fun Single<List<CityConfig>>.withFallback(): Single<List<CityConfig>> {
        return onErrorResumeNext { error ->
            if (error.isNetworkError()) Single.error(error) else Single.just(emptyList())
        }
    }

    /**
     * Собрать объединенный список городов: города из authCities заменяют города из appCities с тем же id.
     */
    private fun mergeCities(
        appCities: List<CityConfig>, authCities: List<CityConfig>
    ): List<CityConfig> {
        // Starts as a copy of appCities, so only the copy is trimmed. Example: app [A(1), B(2)]
        // and auth [B'(2), C(3)] give [A], then [A, B', C] sorted by name. Only the first app city
        // with a matching id is removed.
        val citiesFromAuth = appCities.toMutableList()

        authCities.forEach { authCity ->
            citiesFromAuth.firstOrNull { it.regionId == authCity.regionId }?.let {
                citiesFromAuth.remove(it)
            }
        }

        // Sorting uses String.compareTo on displayName, which is case-sensitive.
        return (citiesFromAuth + authCities).sortedWith(Comparator { first, second ->
            first.displayName.compareTo(second.displayName)
        })
    }

    private fun setCachedCities(cities: List<CityConfig>) {
        cachedCities = cities
    }

    private fun persistCities(cities: List<CityConfig>) {
        // Existing rows are read first so a refresh keeps each city's stored payment type and
        // selected tariff.
        val currentCities = citiesDao.getCities()
        citiesDao.addCities(cities.map { city ->
            val currentCity = currentCities.firstOrNull { city.regionId == it.id }
            val paymentType = currentCity?.let { CityConverter.fromDbPaymentType(it.paymentType) }
            // A city with no existing row defaults to CASH and a null tariff.
            CityConverter.toDbCity(city, paymentType ?: PaymentMethod.CASH, currentCity?.selectedTariffId)
        })
    }

    override fun findSessionDetails(city: CityConfig): Maybe<CityUrl> {
        // The result never signals an error. It retries once on IOException and completes empty on
        // BaseServerException. Any other error, including a null cityId or blockingUrl, is logged
        // and then completes empty.
        return authApi
            .provide()
            .getBlockedCityInfo(city.regionId)
            .toMaybe()
            .map { CityUrl(it.cityId!!, it.blockingUrl!!) }
            .retry(1) { it is IOException }
            .onErrorComplete { it is BaseServerException }
            .doOnError { e -> Timber.tag("BlockedCity").e(e) }
            .onErrorComplete()
    }

    /**
     * This call has no fallback, so any backend error reaches the subscriber.
     */
    override fun loadSessionItems(cityId: String): Single<List<Service>> {
        return authApi
            .provide()
            .getRegionIntegrations(cityId)
            .flatMapObservable { Observable.fromIterable(it) }
            .map(CityConverter::convertIntegration)
            .toList()
    }

    companion object
}
