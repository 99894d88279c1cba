/*
 * Builds ConfirmOrderPresenter on a real CreateOrderInteractor that holds the order, and on
 * OrderDependencies whose parts are repository fakes or hand-written proxies. One order is then
 * walked through being shown, confirmed, set to a trip from the pickup to itself, refused by name
 * and changed by a route optimization. Three lists record the effects: calls for ConfirmOrderView,
 * tracked for OrderScreenView and asked for the CreateOrderView proxy, whose getOrderId counts
 * created orders or throws the current refusal. Io work runs in place, and the main looper is
 * idled after each action so that posted results land before the asserts.
 */
package com.redmadrobot.app.presentation.base_order

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.analytics.maps.route.Route
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
import com.redmadrobot.app.presentation.confirmorder.contract.ConfirmOrderView
import com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.OrderCostAndRoute
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.domain.cards.contract.BankCardInteractor
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView
import com.redmadrobot.domain.createorder.addresssearch.PlacesView
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowStep
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.exception.PhoneInBlackListException
import com.redmadrobot.domain.interactor.orderscreen.OrderScreenView
import com.redmadrobot.domain.network.NetworkStatus
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.orderhistory.OrderHistoryCallback
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.tariff
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.routing.RoutingInteractor
import com.redmadrobot.domain.settings.ImageCacheRepository
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.trip.FilterListener
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngWrapper
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Order confirmation: the order's route and cost are shown, confirm creates the order and leaves, a trip to the pickup asks first, a named refusal has its own sheet, a chosen route optimization is taken. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmOrderTest {

    /**
     * Clears the io handler that the test sets.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Longitude is always 30.0, so points differ only by name and latitude. Each one has house "1"
     * and the first AddressType.
     */
    private fun point(name: String, lat: Double) = FullInfoPoint(
        null,
        NavPoint(0, name, "1", subType = PlaceKind.OBJECT, addressType = AddressType.values().first(), coordinates = LatLngWrapper(LatLng(lat, 30.0))),
        false
    )

    /**
     * Preorder and child seat are turned off, and no preorder time limit is set. The 7 given to
     * tariff comes back as the first argument of trackOrderCreated.
     */
    private val tariff = tariff(7).copy(name = "Economy", preOrderAvailable = false, maxTimeForPreorder = null,
        maxTimeForBankCardPreorder = null, childSeatAvailable = false)

    @Test
    fun theRouteAndCostAreShownConfirmCreatesTheOrderAndASameFromToTripAsksFirst() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val calls = mutableListOf<String>()
        val tracked = mutableListOf<String>()
        val steps = mutableListOf<FlowStep>()
        val asked = mutableListOf<String>()
        var ordersCreated = 0
        var refusal: Throwable? = null
        // Answers getCurrentOrder with the default city config. The same fake is given to the
        // store and later becomes the presenter's cityHolder.
        val city = repository(MapController::class.java) { if (it == "getCurrentOrder") CityConfig.getDefault() else null }
        // Settings give CASH as the payment type, playlists and cached tracks are empty lists, and
        // every other call returns null.
        val store = CreateOrderInteractor(
            repository(SettingsProvider::class.java) { if (it == "getSettings") repository(com.redmadrobot.domain.settings.SettingsStore::class.java) { name -> if (name == "getPaymentType") PaymentMethod.CASH else null } else null },
            repository(PlaylistRepository::class.java) { if (it == "getPlaylists") emptyList<Any>() else null },
            repository(SessionRepository::class.java),
            city,
            repository(RecordRepository::class.java),
            repository(TrackRepository::class.java) { if (it == "getCachedTracks") emptyList<Any>() else null },
            repository(ImageCacheRepository::class.java)
        )
        val from = point("Pickup", 59.93)
        // The pickup is at 59.93 and the one destination at 59.95, so at first the pickup and the
        // destination differ.
        store.setPoint(from)
        store.setAddresses(listOf(point("Station", 59.95)))
        store.setTariff(tariff)

        val dependencies = OrderDependencies(
            repository(RoutingInteractor::class.java) {
                when (it) {
                    "calculateRoute" -> Single.just(Route(listOf(LatLng(59.93, 30.0), LatLng(59.95, 30.0)), 600L))
                    "getEta" -> Single.just(5)
                    else -> null
                }
            },
            repository(PlacesView::class.java),
            RxLocation(RuntimeEnvironment.getApplication()),
            repository(ProgressSource::class.java),
            OrderStateSource(store),
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreateOrderView::class.java)) { _, method, args ->
                asked += method.name + (args?.toList() ?: emptyList<Any?>())
                // getOrderId reads refusal and counts inside fromCallable, so both happen at
                // subscription. A refusal that is set throws before ordersCreated grows.
                // submitOrder answers with cost 380 and the list [3, 2].
                when (method.name) {
                    "getOrderId" -> Single.fromCallable { refusal?.let { e -> throw e }; ordersCreated++; "42" }
                    "submitOrder" -> Single.just(OrderCostAndRoute(380, listOf(3, 2)))
                    else -> null
                }
            } as CreateOrderView,
            repository(OrderHistoryCallback::class.java),
            repository(SettingsStore::class.java),
            repository(RouteSource::class.java) { if (it == "watchRoutes") Flowable.just(OrderPrice(350)) else null },
            ConfigurationType("vezet"),
            repository(BankCardInteractor::class.java),
            repository(ProgressStateStore::class.java),
            repository(TracksPresenter::class.java),
            object : FlowListener {
                // The flow starts on the CONFIRM screen.
                override var state = com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen.CONFIRM
                // Each step passed here is kept in steps.
                override fun handleStep(step: FlowStep) { steps += step }
            },
            repository(FilterListener::class.java),
            repository(NetworkStatus::class.java)
        )
        // Only the first two arguments of each screen call are recorded.
        val screen = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderScreenView::class.java)) { _, method, args ->
            tracked += method.name + (args?.take(2) ?: emptyList<Any?>()); null
        } as OrderScreenView
        val presenter = ConfirmOrderPresenter(screen, dependencies)
        // cityHolder is given through the property, not the constructor.
        presenter.cityHolder = city
        // Lists are recorded as sizes, so showRoute[2, 2] means two lists of two items each.
        presenter.attachView(recordingView(ConfirmOrderView::class.java, calls) { (it as? List<*>)?.size ?: it })

        presenter.subscribeToOrderState()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls.toString(), calls.contains("showRoute[2, 2]"))
        assertTrue(calls.contains("showEta[5]"))
        // The cost shown, 350, comes from watchRoutes' OrderPrice, not from submitOrder's 380.
        assertTrue(calls.contains("setCostReceivedStatus[350, RUB, null, false, false, null]"))

        presenter.onConfirmClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ordersCreated)
        // 7 is the value given to tariff, and 600 is the route's value from calculateRoute.
        assertEquals(listOf("trackOrderEventWithStatus[true, null]", "trackOrderCreated[7, 600]"), tracked)
        assertEquals("prepareForNavigateToNewScreen[]", calls.last())
        // After the order is created, hiding the map passes StepBack to the FlowListener.
        presenter.onMapHidden()
        assertEquals(listOf<FlowStep>(StepBack), steps)

        // A single destination at the pickup itself is confirmed through the dialog first.
        store.setAddresses(listOf(from))
        // The only destination is now the pickup itself, so the order's from and to are the same
        // point.
        shadowOf(Looper.getMainLooper()).idle()
        presenter.onConfirmClicked()
        assertEquals("showSameFromToDialog[]", calls.last())
        // Showing the dialog creates no order on its own.
        assertEquals(1, ordersCreated)
        presenter.onSameFromToConfirmed()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog creates the second order.
        assertEquals(2, ordersCreated)

        // A refusal the server names gets its own sheet.
        refusal = PhoneInBlackListException("Phone is blocked", 598)
        // With refusal set, getOrderId throws, so no order is counted.
        presenter.onSameFromToConfirmed()
        shadowOf(Looper.getMainLooper()).idle()
        // The server's message is the first argument of the sheet call.
        assertEquals("showPhoneInBlackListErrorDialog[Phone is blocked, , false]", calls.last())

        // A route optimization chosen in the corporate card options takes the optimal route the server gives.
        presenter.onCorpCardOptionsChanged("Project 7", RouteOptimization.OPTIMIZE_ALL)
        shadowOf(Looper.getMainLooper()).idle()
        // asked records whole argument lists, so submitOrder's [3, 2] appears as it is, together
        // with the chosen optimization.
        assertEquals("setSeatNumbers[[3, 2], OPTIMIZE_ALL]", asked.last())
    }
}
