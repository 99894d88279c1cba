/*
 * Keeps the user's current city, its tariffs and related data, and works out which city applies by
 * pairing a city list with an optional device location. loadCities checks permission and location
 * settings, then either zips the cities with a location fix or pairs them with null, and builds a
 * CityGroup from the stored city id and the nearest city. showOrder and setCurrentOrder persist
 * the region id and push the city to cityChanges. The fields are plain mutable vars, and
 * loadCities reads settings from the io scheduler.
 */
package com.redmadrobot.app.internal.city

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.util.createHighAccuracyRequest
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.domain.entity.holder.LocationHolder
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.extensions.distanceTo
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.settings.SettingsProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class CityManager(
        private val cityRepository: SessionRepository,
        private val persistentStorage: SettingsProvider,
        private val rxLocation: RxLocation,
        private val permissionManager: Toggleable,
        private val remoteConfigRepository: SettingsStore
) : MapController {

    /**
     * Null until saveCity runs; getCurrentOrder falls back to CityConfig.getDefault() in that
     * case.
     */
    private var currentCity: CityConfig? = null

    private var cityInfo: CityUrl? = null
    private var cityDetails: List<Service>? = null
    private var tariffs: List<Tariff>? = null
    private var selectedTariff: Tariff? = null

    private val locationRequest: LocationRequest = createHighAccuracyRequest()
    /**
     * A PublishSubject replays nothing, so observers of observeOrders only get cities saved after
     * they subscribe.
     */
    private val cityChanges = PublishSubject.create<CityConfig>()

    override fun isActive(): Boolean {
        return getStoredCityId() != null
    }

    override fun fetchQuote(): Single<CityGroup> {
        // Reloads sessions through the repository, whereas fetchEstimate wraps the sessions
        // already in memory, read when it is called.
        return loadCities(cityRepository.loadSessions())
    }

    override fun fetchEstimate(): Single<CityGroup> {
        return loadCities(Single.just(cityRepository.sessions))
    }

    override fun getCurrentOrder(): CityConfig {
        return currentCity ?: CityConfig.getDefault()
    }

    override fun getTariff(): CityUrl? {
        return cityInfo
    }

    override fun getOptions(): List<Service>? {
        return cityDetails
    }

    override fun isLoading(): Boolean {
        // Compares with the default config by equality, so any other saved city, or none yet,
        // gives true.
        return currentCity != CityConfig.getDefault()
    }

    override fun showOrder(newCurrentCity: CityConfig, tariffs: List<Tariff>, vehicles: CityUrl?, vehicleServices: List<Service>?) {
        this.cityInfo = vehicles
        this.cityDetails = vehicleServices
        // saveCity must run before setTariffs, because setTariffs looks up the saved tariff by
        // currentCity's regionId.
        saveCity(newCurrentCity)
        setTariffs(tariffs)
    }

    override fun setCurrentOrder(city: CityConfig) {
        saveCity(city)
    }

    override fun getAddresses(): List<Tariff>? {
        return tariffs
    }

    override fun getSelectedAddress(): Tariff? {
        return selectedTariff
    }

    override fun isAddressSelected(tariff: Tariff): Boolean {
        // With no tariffs loaded, or a tariff outside the list, the selection is left unchanged;
        // otherwise the choice is recorded against the current region.
        if (tariffs == null || !tariffs!!.contains(tariff)) {
            return false
        }

        selectedTariff = tariff
        currentCity?.let {
            cityRepository.updateSessionStatus(it.regionId, tariff.id)
        }
        return true
    }

    override fun observeOrders(): io.reactivex.Observable<CityConfig> {
        return cityChanges
    }

    override fun isReady(): Boolean {
        // True only if some loaded tariff allows bank card payment, and false while no tariffs are
        // loaded.
        return tariffs?.firstOrNull { it.isBankCardPaymentAvailable } != null
    }

    override fun toLatLng(location: Location): LatLng {
        val result = LatLng(location.latitude, location.longitude)
        val nearestCity = findNearestCity(cityRepository.sessions, location)
        // If the location is nearest to the current city, it is returned as is; otherwise the
        // current city's center is used. When no city is nearest and none is current, both sides
        // are null, so the location itself comes back.
        return if (nearestCity?.regionId == currentCity?.regionId) {
            result
        } else {
            currentCity?.center ?: result
        }
    }

    override fun setTitle(cityId: String) {
        // Only the stored id changes; currentCity and cityChanges are not touched.
        persistentStorage.getSettings().setCityId(cityId)
    }

    private fun loadCities(citiesSource: Single<List<CityConfig>>): Single<CityGroup> {
        // A failed settings check counts as location off, so the cities still load without a
        // location.
        return isLocationEnabled()
                .onErrorReturn({ _ -> false })
                .observeOn(Schedulers.io())
                .flatMap { withLocation ->
                    if (withLocation) {
                        zipWithLocation(citiesSource)
                    } else {
                        mapWithoutLocation(citiesSource)
                    }
                }
                .map { dataPair ->
                    val storedCityId = getStoredCityId()
                    // Null when no id is stored or no loaded city has that regionId.
                    val storedCity = storedCityId?.let { dataPair.first.firstOrNull { it.regionId == storedCityId } }

                    val locationCity = findNearestCity(dataPair.first, dataPair.second)
                    CityGroup(storedCity, locationCity, dataPair.first)
                }
    }

    private fun getStoredCityId(): String? {
        return persistentStorage.getSettings().getCityId()
    }


    private fun isLocationEnabled(): Single<Boolean> {
        if (!hasLocationPermission()) {
            return Single.just(false)
        }

        // The permission check runs at call time, before any subscription, and skips the settings
        // request when it fails.
        return rxLocation.settings().check(locationRequest).map { it.locationSettingsStates.isLocationUsable }
    }

    private fun hasLocationPermission(): Boolean {
        return permissionManager.isEnabled
    }

    private fun zipWithLocation(citiesSource: Single<List<CityConfig>>): Single<Pair<List<CityConfig>, Location?>> {
        // The zip waits for both sources. A location failure becomes LocationHolder(null), but a
        // failing citiesSource still fails the whole result.
        return Single.zip(citiesSource, getCurrentLocation().onErrorResumeNext(Function<Throwable, Single<LocationHolder>> { _ -> Single.just(LocationHolder(null)) }), BiFunction<List<CityConfig>, LocationHolder, Pair<List<CityConfig>, Location?>> { cities, locationWrapper -> Pair(cities, locationWrapper.location) })
    }

    private fun mapWithoutLocation(citiesSource: Single<List<CityConfig>>): Single<Pair<List<CityConfig>, Location?>> {
        return citiesSource.map { Pair<List<CityConfig>, Location?>(it, null) }
    }


    private fun getCurrentLocation(): Single<LocationHolder> {
        // The returned Maybe is never subscribed
        rxLocation
                .location()
                .lastLocation()

        // The first update wins. After 3000 ms with none, the last known location is used instead;
        // an empty last location makes firstOrError fail, which zipWithLocation turns into a null
        // location.
        return rxLocation
                .location()
                .updates(locationRequest)
                .map { location -> LocationHolder(location) }
                .timeout(3000, TimeUnit.MILLISECONDS)
                // On timeout, fall back to the last known location
                .onErrorResumeNext(Function<Throwable, ObservableSource<LocationHolder>> { exception ->
                    if (exception is TimeoutException) {
                        rxLocation
                                .location()
                                .lastLocation()
                                .map { LocationHolder(it) }
                                .toObservable()
                    } else {
                        // Non-timeout errors pass on here and become a null location in
                        // zipWithLocation.
                        Observable.error(exception)
                    }
                })
                .firstOrError()
    }


    private fun findNearestCity(list: List<CityConfig>, location: Location?): CityConfig? {
        if (location == null || list.isEmpty()) {
            return null
        }

        // Negative distances are dropped and the smallest remaining one wins, with the first city
        // kept on ties. For example, distances 12.0, -1.0 and 5.0 pick the 5.0 city; if every
        // distance is negative, the result is null.
        return list.map { city -> city to city.center.distanceTo(location) }
                .filter { it.second >= 0 }
                .minWith(Comparator<Pair<CityConfig, Double>> { l, l1 -> l.second.compareTo(l1.second) })?.first
    }


    private fun saveCity(city: CityConfig) {
        // The region id is persisted before the in-memory city changes and the emission, so
        // observers reading settings see the new id.
        persistentStorage.getSettings().setCityId(city.regionId)
        currentCity = city
        cityChanges.onNext(city)
    }


    private fun setTariffs(tariffs: List<Tariff>) {
        this.tariffs = tariffs

        val cityId = currentCity?.regionId
        // Null when there is no current city or the repository holds no saved tariff for its
        // region.
        val tariffId = cityId?.let { cityRepository.findSessionId(it) }
        // Prefers the tariff saved for this region and otherwise takes the last one; a new-platform
        // city comes with no tariffs and so with none selected.
        selectedTariff = tariffs.firstOrNull { tariffId != null && it.id == tariffId } ?: tariffs.lastOrNull()
    }

    companion object {
    }
}
