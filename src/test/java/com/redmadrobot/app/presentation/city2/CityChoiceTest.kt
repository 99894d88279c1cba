/*
 * Tests the city presenters against one shared fake interactor whose data holds two cities, Moscow
 * and Kazan, where only Kazan's details carry a CityUrl. The views are recordingView proxies that
 * print each CityConfig by displayName, also inside lists, so calls read like showCities[[Moscow,
 * Kazan], ...]. The shared presenter is built lazily on first use, and its Router subclass keeps
 * every replaced screen in opened, while saveSelectedCity keeps region ids in saved.
 */
package com.redmadrobot.app.presentation.city2

import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.cities.CitySetupDialogView
import com.redmadrobot.app.presentation.cities.CitySetupPickerView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.city.CityDataSaver
import com.redmadrobot.domain.createorder.city.CityDestroyView
import com.redmadrobot.domain.createorder.city.CitySelectView
import com.redmadrobot.domain.createorder.city.CityView
import com.redmadrobot.domain.di.CitySource
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.geo.Service
import com.redmadrobot.model.order.type.ServiceType
import com.redmadrobot.taxi.tariff.Tariff
import f.a.a.g_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import navigation.core.router.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** City choice: the list loads (once, on the first launch) and filters; a chosen city is stored, and a blocked one opens its notice page. */
@RunWith(RobolectricTestRunner::class)
class CityChoiceTest {

    private val calls = mutableListOf<String>()
    private val opened = mutableListOf<g_2>()
    private val saved = mutableListOf<String>()
    /**
     * The two cities differ only by id and name.
     */
    private val moscow = city("1", "Moscow")
    private val kazan = city("2", "Kazan")

    private val interactor = object : CityDestroyView {
        override fun loadCityData() = Single.just(CityGroup(moscow, null, listOf(moscow, kazan)))
        // Only Kazan's details carry a CityUrl, and that is what sends its selection to a notice
        // page.
        override fun loadCityDetails(city: CityConfig) = Single.just(
            AccountData(emptyList(), emptyList(), emptyList(), emptyList(), if (city == kazan) CityUrl("2", "https://blocked.example/") else null, null)
        )
        // Saving Kazan records "2", its id.
        override fun saveSelectedCity(city: CityConfig, tariffs: List<Tariff>, cityUrl: CityUrl?, services: List<Service>?) { saved += city.regionId }
        override fun setCityLoading(isEnabled: Boolean) {}
        override fun sendCitySelectedAnalyticsEvent(isPresetCity: Boolean, selectType: OrderSearchMode, selectedCity: CityConfig, isPersistent: Boolean, isGeolocationEnabled: Boolean) {}
        override fun requestConsent(city: CityConfig) = Completable.complete()
        override fun reportCityOpened() {}
        override fun onCloseWithSaver(cityDataSaver: CityDataSaver) {}
        override fun onDestroyWithSaver(cityDataSaver: CityDataSaver) {}
    }

    /**
     * Property initializers run before the rule's before(), so building lazily in the test body
     * means the presenter meets the trampoline schedulers.
     */
    private val presenter by lazy {
        CityChangePresenter(interactor, RxLocation(RuntimeEnvironment.getApplication()), object : Toggleable {
            override val isEnabled = true
        }, object : Router() {
            override fun replaceScreen(screen: g_2) { opened += screen }
        }).apply { attachView(recordingView(CitySetupDialogView::class.java, calls, ::names)) }
    }

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun theListLoadsAndFiltersAndAChosenBlockedCityIsStoredAndOpensItsNotice() {
        // With location off, the presenter loads the list and shows both cities.
        presenter.disableLocation()
        assertTrue(calls.any { it.startsWith("showCities[[Moscow, Kazan]") })

        // The lowercase "kaz" still finds Kazan.
        presenter.onQueryChanged("kaz")
        assertTrue(calls.last().startsWith("showCities[[Kazan]"))
        presenter.onQueryChanged("zzz")
        // A query that matches no city shows the empty state.
        assertEquals("showNoCities[]", calls.last())

        presenter.onCitySelected(kazan)
        assertEquals(listOf("2"), saved)
        // Kazan's CityUrl makes the selection open exactly one WebPageAltScreen.
        assertEquals("WebPageAltScreen", opened.single().javaClass.simpleName)
    }

    @Test
    fun aCityWhoseDetailsFailToLoadLeavesNoLoadingShown() {
        // Delegation keeps every method of interactor except loadCityDetails, which fails.
        val failing = object : CityDestroyView by interactor {
            override fun loadCityDetails(city: CityConfig) = Single.error<AccountData>(IOException())
        }
        CityChangePresenter(failing, RxLocation(RuntimeEnvironment.getApplication()), object : Toggleable {
            override val isEnabled = true
        }, Router()).apply { attachView(recordingView(CitySetupDialogView::class.java, calls, ::names)) }
            .onCitySelected(moscow)

        // Loading is both shown and hidden, each once, even though the details fail.
        assertEquals(listOf("showLoading[]", "hideLoading[]"), calls.filter { it.endsWith("Loading[]") })
        // The failure ends in the error state.
        assertTrue(calls.last().startsWith("setErrorState["))
    }

    @Test
    fun onTheFirstLaunchTheSetupScreenShowsTheLoadedListOnce() {
        var loads = 0
        // CityView calls go to interactor, and only the CitySelectView members are written here.
        val setup = object : CitySelectView, CityView by interactor {
            // loads counts every loadCityData call, including those made through
            // loadPersistentCity.
            override fun loadCityData() = Single.just(CityGroup(null, moscow, listOf(moscow, kazan))).also { loads++ }
            override fun searchCities(query: String?) {}
            override fun showCities(flag: Boolean, citiesListSource: CitySource) {}
            override fun setSearchEnabled(flag: Boolean) {}
            override fun observeCities() = Observable.never<CityConfig>()
            override fun loadPersistentCity() = loadCityData()
            override fun openCityList() {}
            override fun closeCityList() {}
            override fun sendCitySelectedAnalyticsEvent(isPresetCity: Boolean, selectType: OrderSearchMode, selectedCity: CityConfig, isPersistent: Boolean, locationEnabled: Boolean) {}
        }
        val presenter = CitySetupPresenter(setup, RxLocation(RuntimeEnvironment.getApplication()), object : Toggleable {
            override val isEnabled = true
        }, com.redmadrobot.navigation.core.api.Router())
        presenter.attachView(recordingView(CitySetupPickerView::class.java, calls, ::names))

        presenter.start(locationEnabled = false, route = null)

        // A single load serves the whole first start.
        assertEquals(1, loads)
        // The list with Moscow as its second argument is shown exactly once.
        assertEquals(1, calls.count { it.startsWith("showCities[[Moscow, Kazan], Moscow, null]") })
        assertTrue(presenter.firstLaunch)
    }

    /**
     * Recurses into lists and turns each CityConfig into its displayName, leaving every other
     * argument unchanged.
     */
    private fun names(arg: Any?): Any? = if (arg is List<*>) arg.map(::names) else (arg as? CityConfig)?.displayName ?: arg

    private fun city(id: String, name: String) =
        CityConfig(id, name, MapProvider.TWO_GIS, LatLng(55.0, 37.0), "+70000000000", Currency.RUB, true, ServiceType.VEZET, geoService = GeoService("GEO_VEZET"))
}
