/*
 * Tests the confirmation screen's tariff list. ConfirmOrderPresenter is built over a real
 * CreateOrderInteractor, CityManager and TariffInteractor, and a stub RouteSource prices each
 * tariff from the order's state. confirmation() must run before a test touches store, since it
 * assigns that field. It also sets the route and the economy tariff, and attaches a recording view
 * whose log goes to calls. The io scheduler runs inline while a test runs and is reset after each
 * one. Tests idle the main looper and then read the costs back from the logged calls.
 */
package com.redmadrobot.app.presentation.create_order.confirm

import android.os.Looper
import com.facebook.FacebookSdk
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.analytics.maps.route.Route
import com.redmadrobot.app.internal.city.CityManager
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderPresenter
import com.redmadrobot.app.presentation.create_order.view.ConfirmOrderView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.cards.contract.BankCardInteractor
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView
import com.redmadrobot.domain.createorder.addresssearch.PlacesView
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.network.NetworkStatus
import com.redmadrobot.domain.order.deeplink.TariffInteractor
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.orderhistory.OrderHistoryCallback
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.tariff
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.routing.RoutingInteractor
import com.redmadrobot.domain.settings.ImageCacheRepository
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.settings.SettingsStore
import com.redmadrobot.domain.trip.FilterListener
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The confirmation with the tariff list: every tariff of the city gets its cost for the route, the chosen one becomes the order's and is kept, options raise every cost. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffCostsTest {

    /**
     * Reset is needed because confirmation() installs a global io handler that would otherwise
     * leak into other tests.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Points differ only in name and latitude. Longitude is always 50.0 and the id is always 0.
     */
    private fun point(name: String, lat: Double) = FullInfoPoint(null,
        NavPoint(0, name, "1", subType = PlaceKind.OBJECT, addressType = AddressType.values().first(), coordinates = LatLngWrapper(LatLng(lat, 50.0))), false)

    private val calls = mutableListOf<String>()
    private val saved = mutableMapOf<String, Int>()
    /**
     * Assigned in confirmation(), so tests read it only after calling that.
     */
    private lateinit var store: CreateOrderInteractor

    private fun confirmation(econom: Tariff, comfort: Tariff): ConfirmOrderPresenter {
        // With the trampoline, io-scheduled work such as the cost fetch runs on the calling
        // thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(app)
        // Only tariff saving and lookup are recorded, in saved, and every other method returns
        // null.
        val sessions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, method, args ->
            when (method.name) {
                "updateSessionStatus" -> saved[args[0] as String] = args[1] as Int
                "findSessionId" -> return@newProxyInstance saved[args[0] as String]
            }
            null
        } as SessionRepository
        val settings = repository(SettingsProvider::class.java) { if (it == "getSettings") repository(SettingsStore::class.java) else null }
        val city = CityManager(sessions, settings, RxLocation(app), repository(Toggleable::class.java),
            repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java)).apply {
            showOrder(CityConfig.getDefault(), listOf(econom, comfort), null, emptyList())
        }
        store = CreateOrderInteractor(settings, repository(PlaylistRepository::class.java) { if (it == "getPlaylists") emptyList<Any>() else null },
            sessions, city, repository(RecordRepository::class.java),
            repository(TrackRepository::class.java) { if (it == "getCachedTracks") emptyList<Any>() else null }, repository(ImageCacheRepository::class.java))
        // The route goes from Airport at latitude 53.5 to Station at 53.18, with economy as the
        // starting tariff.
        store.setPoint(point("Airport", 53.5))
        store.setAddresses(listOf(point("Station", 53.18)))
        store.setTariff(econom)
        val analytics = AnalyticsTracker(app, BrazeAnalyticsSender(app), AnalyticsTags(emptyMap()), city)
        val flow = repository(FlowListener::class.java)
        // The server's answer for each tariff of the city: 100 a tariff id, a child seat 50 more.
        val costs = object : RouteSource {
            override fun watchRoutes(state: CreateOrderState) = Flowable.never<OrderPrice>()
            override fun fetchRoutes(state: CreateOrderState) =
                Single.just(city.addresses!!.map { CostEstimate(true, 100 * it.id + if (state.isChildSeat) 50 else 0, null, null, it.id) })
        }
        val dependencies = OrderDependencies(
            repository(RoutingInteractor::class.java) { if (it == "calculateRoute") Single.just(Route(emptyList(), 600L)) else if (it == "getEta") Single.just(5) else null },
            repository(PlacesView::class.java), RxLocation(app), repository(ProgressSource::class.java), OrderStateSource(store),
            // The order's edits answer what a tariff lacks and whether it is blocked from the order's state.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreateOrderView::class.java)) { _, method, args ->
                when (method.name) {
                    "tariffOption" -> store.getTariffOption(args[0] as Tariff)
                    "isTariffBlocked" -> store.isTariffBlocked(args[0] as Tariff)
                    else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
                }
            } as CreateOrderView, repository(OrderHistoryCallback::class.java),
            repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java), costs, ConfigurationType("vezet"),
            repository(BankCardInteractor::class.java), repository(ProgressStateStore::class.java), repository(TracksPresenter::class.java),
            flow, repository(FilterListener::class.java), repository(NetworkStatus::class.java)
        )
        val tariffs = TariffInteractor(flow, store, city, repository(AuthService::class.java), repository(RouteRepository::class.java), analytics,
            repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java))
        val presenter = ConfirmOrderPresenter(tariffs, dependencies)
        // These two are assigned as properties after construction and before attachView.
        presenter.cityHolder = city
        presenter.analyticsEventSender = analytics
        // Cost estimates are logged as "rateId:cost" and tariffs by name, so a cost list appears
        // as "[1:100, 2:200]".
        presenter.attachView(recordingView(ConfirmOrderView::class.java, calls) { shown ->
            (shown as? List<*>)?.map { (it as? CostEstimate)?.let { e -> "${e.rateId}:${e.cost}" } ?: (it as? Tariff)?.name ?: it } ?: (shown as? Tariff)?.name ?: shown })
        return presenter
    }

    @Test
    fun everyTariffGetsItsCostTheChosenOneIsTheOrdersAndOptionsRaiseEveryCost() {
        val (econom, comfort) = tariff(1) to tariff(2)
        val presenter = confirmation(econom, comfort)
        // Takes the text after the first '[' and before the first ']'. From
        // "setTarrifOrderCostReceivedStatus[[1:100, 2:200]]" that leaves "[1:100, 2:200", which is
        // why the expected value keeps a leading bracket.
        fun costsShown() = calls.filter { it.startsWith("setTarrifOrderCostReceivedStatus") }.map { it.substringAfter('[').substringBefore(']') }

        // Idling runs the work posted to the main thread. distinct() folds repeated reports of the
        // same costs into one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("[1:100, 2:200"), costsShown().distinct())

        // The fragment selects the presenter's tariff; chosen, it is the order's and the city's next start selects it.
        presenter.applyTariff(comfort)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(comfort, presenter.hideOptionsCoach())
        assertEquals(comfort, store.state.tariff)
        // The single saved tariff id is 2, comfort's id.
        assertEquals(2, saved.values.single())

        // Options the dialog applies to the order's state bring every tariff's cost anew.
        calls.clear()
        // The child seat adds 50 to each cost: 100 becomes 150 and 200 becomes 250.
        store.applyOptions(OrderCreationOptions(null, null, true, null, LuggageType.NO_LUGGAGE, false, false, false, false, false, false, false,
            needMoneyChangeAmount = null, preOrderDate = null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("[1:150, 2:250"), costsShown().distinct())
    }

    @Test
    fun aTariffLackingAnOrderedOptionAsksFirstAndIsTakenOnlyOnceConfirmed() {
        // Comfort is built without a child seat, so once the options ask for one, switching to it
        // needs confirmation.
        val (econom, comfort) = tariff(1) to tariff(2, childSeat = false)
        val presenter = confirmation(econom, comfort)
        store.applyOptions(OrderCreationOptions(null, null, true, null, LuggageType.NO_LUGGAGE, false, false, false, false, false, false, false,
            needMoneyChangeAmount = null, preOrderDate = null))
        calls.clear()

        // Selecting comfort only triggers the confirmTariff call and keeps economy.
        // onTariffChangeConfirmed then performs the switch.
        presenter.onTariffSelected(comfort)
        assertEquals(econom, store.state.tariff)
        assertEquals("confirmTariff", calls.single { it.startsWith("confirmTariff") }.substringBefore('['))
        presenter.onTariffChangeConfirmed(comfort)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(comfort, store.state.tariff)
    }
}
