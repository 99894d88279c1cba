/*
 * Exercises the ride status presenters against fakes made by the repository helper, and most of
 * those fakes answer by method name. statusScreen assembles the status-screen presenter over the
 * given current orders and a hand-payment answer. The nested details helper builds the
 * order-details presenter. Both record view and router calls into calls, and the tests filter that
 * list by prefix, since the presenters make further calls that are not checked. One test compares
 * the live threads before and after onDestroy to see that the car tracks' pool threads end.
 */
package com.redmadrobot.app.presentation.order_status

import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.presentation.map.CarMarkerFactory
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter3
import com.redmadrobot.app.presentation.order_status.find_car.stages.MapStageSequence
import com.redmadrobot.app.presentation.order_status.find_car.stages.StartSignal
import com.redmadrobot.app.presentation.order_status.find_car.stages.TrackStageSequence
import com.redmadrobot.app.presentation.order_status.find_car.tracks.FindCarTracksInteractorFactory
import com.redmadrobot.app.presentation.order_status.find_car.tracks.FindCarTracksPresenterFactory
import com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2
import com.redmadrobot.app.presentation.order_status.view.OrderDetailsView
import com.redmadrobot.app.presentation.order_status.view.OrderStatusView4
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.CancelReason
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.domain.exception.BankCardHandPaymentException
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.domain.network.NetworkStatus
import com.redmadrobot.domain.order.interactor.impl.OrderDestinationChangeRelay
import com.redmadrobot.domain.orderhistory.OrderHistoryUseCase
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.domain.orderhistory.OrderTrackingController
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.share.ShareOrderInteractor
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.domain.tracks.TracksProvider
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngBounds2
import com.redmadrobot.taxi.location.Route
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** The dialogs over a followed ride: what the driver's side reports, the price change before a new destination, and a card paid by hand. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideDialogsTest {

    /**
     * The view and router fakes of a test share this list, so their calls interleave in the order
     * they are made.
     */
    private val calls = mutableListOf<String>()

    @get:Rule
    val rx = RxTrampoline()

    /**
     * Read anew on each use, so every call gets the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Points carry no coordinates. Only the id and name matter to these tests.
     */
    private fun point(id: Int, name: String) = FullInfoPoint(null, NavPoint(id, name, "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false)

    /**
     * Every order has the same two points and a cost of 500, and its status defaults to a car
     * ride. event is set as the cancel reason after construction, and null leaves no driver event.
     */
    private fun order(id: String, status: OrderStatus = OrderStatus.STATUS_CAR_RIDE, event: CancelReason? = null) = Order(
        id = id, createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
        isHourlyOrder = false, isCanceled = false, status = status, points = listOf(point(11, "Red Square"), point(12, "Kievsky railway station")),
        cost = "500", comment = null, coordinates = Route(null, null, null), carInfo = null,
        waitTime = null, tariff = null, options = null, review = null, paymentByCorpCard = false,
        extraCharges = null, payments = null, fastenOptions = null
    ).apply { fastenOrderState.cancelReason = event }

    /**
     * Initialises the Facebook SDK on every call. It then builds the share interactor over a fresh
     * map controller fake, which also feeds the analytics tracker.
     */
    private fun share() = repository(MapController::class.java).let {
        com.facebook.FacebookSdk.setApplicationId("test")
        com.facebook.FacebookSdk.sdkInitialize(context)
        ShareOrderInteractor(it, repository(com.redmadrobot.domain.geo.AddressResolver::class.java),
            AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), it))
    }

    /** The status screen's presenter over the given current orders; [payment] is the back end's answer to a hand payment. */
    private fun statusScreen(orders: List<Order>, tracksFactory: PresenterFactory2? = null, signal: StartSignal = StartSignal(), payment: () -> Completable): OrderStatusPresenter3 {
        // Both order fetches give the given list, and getOrderById gives its first order, so the
        // list must not be empty once that is called. fetchTariffCancel evaluates payment() at
        // call time, and getSettings gives the RUB currency shown in the payment dialog. Every
        // other name gives null.
        val tracking = repository(OrderTrackingController::class.java) {
            when (it) {
                "refreshOrders", "fetchOrders" -> Single.just(orders)
                "getOrderById" -> Single.just(orders.first())
                "fetchTariffCancel" -> payment()
                "getSettings" -> com.redmadrobot.geo.Currency.RUB
                "getLocationTracker" -> com.redmadrobot.domain.order.ExternalLink(false, "", "")
                else -> null
            }
        }
        // fetchOrders gives the same list and hasCirculator gives false.
        val routes = repository(RouteRepository::class.java) { if (it == "fetchOrders") Single.just(orders) else if (it == "hasCirculator") Single.just(false) else null }
        // observeOrders never emits, so nothing reaches the presenter through it during a test.
        val current = object : OrderHistoryUseCase(routes, repository(com.redmadrobot.domain.repository.catalog.CatalogRepository::class.java)) {
            override fun observeOrders() = Observable.never<List<Order>>()
        }
        // The tracks presenter's count never emits. The default factory hands out this presenter
        // for createPresenter.
        val tracks = repository(TracksPresenter::class.java) { if (it == "observeCount") Observable.never<Int>() else null }
        // The same signal goes to the map stage sequence and to the presenter. A passed
        // tracksFactory replaces the default fake factory.
        return OrderStatusPresenter3(
            tracking, RxLocation(context), repository(com.redmadrobot.domain.contract.Toggleable::class.java),
            repository(com.redmadrobot.domain.favorites2.OrderStatusObserver::class.java), repository(OrderSource::class.java),
            repository(com.redmadrobot.domain.createorder.location.LocationMapper::class.java), current,
            repository(com.redmadrobot.domain.orderhistory.OrderLookupSource::class.java), ConfigurationType("vezet"), f.a.a.f(),
            MapStageSequence(signal), tracksFactory ?: repository(PresenterFactory2::class.java) { if (it == "createPresenter") tracks else null },
            signal, share()
        ).apply { attachView(recordingView(OrderStatusView4::class.java, calls)) }
    }

    @Test
    fun eachDriverEventShowsItsDialogOnce() {
        // Three orders, each with its own driver event. Each event must yield exactly one dialog
        // even though the screen is resolved twice.
        val presenter = statusScreen(listOf(
            order("1", event = CancelReason.CAR_NOT_FOUND), order("2", event = CancelReason.DRIVER_CANCEL), order("3", event = CancelReason.RIDE_REFRESH)
        )) { Completable.complete() }

        // Called twice, so a repeated load must not show any dialog a second time.
        presenter.resolveLocationSettings()
        presenter.resolveLocationSettings()

        val dialogs = listOf("showCarNotFoundDialog[]", "showDriverCancel[]", "showRideRefresh[]")
        // The filter keeps call order, so this also checks that the dialogs follow the order list.
        assertEquals(dialogs, calls.filter { it in dialogs })
    }

    @Test
    fun aCardPaidByHandIsConfirmedThenRefusedOrPaid() {
        // The first answer is a refusal, and its message is what the error dialog is expected to
        // show.
        var answer: Completable = Completable.error(BankCardHandPaymentException("The bank declined the card", 685))
        // The lambda reads answer when the back end is asked, so the later reassignment changes
        // the second confirmation's outcome.
        val presenter = statusScreen(listOf(order("9", OrderStatus.STATUS_CLIENT_IN_CAR))) { answer }
        presenter.resolveLocationSettings()

        // Opening the details is expected to ask for confirmation with id 9, cost 500 and the RUB
        // currency.
        presenter.showOrderDetails("9")
        presenter.confirmOrderPayment("9", "500")
        // The answer is swapped before the second attempt, which should end in the success snack
        // with the hand-payment string.
        answer = Completable.complete()
        presenter.confirmOrderPayment("9", "500")

        assertEquals(listOf("showHandPaymentConfirmDialog[9, 500, RUB, null, false]", "showHandPaymentErrorDialog[The bank declined the card]",
            "showSuccess[${R.string.order_status_hand_payment_success}, null]"),
            calls.filter { it.startsWith("showHandPayment") || it.startsWith("showSuccess") })
    }

    @Test
    fun leavingTheStatusScreenEndsTheThreadsItsCarsRanOn() {
        LeakWatcher.install(context)
        val signal = StartSignal()
        val cars = object : TracksProvider {
            // Every position yields a single car standing at that spot.
            override fun observeTracks(position: LatLng) = Flowable.just(listOf(CarLocation("1", position, 0)))
        }
        val presenter = statusScreen(emptyList(), FindCarTracksPresenterFactory(TracksAvailabilityChecker(repository(MapController::class.java)), cars,
            CarMarkerFactory(context), MapEventBridge(), FindCarTracksInteractorFactory(TrackStageSequence(signal), repository(NetworkStatus::class.java))
        ), signal) { Completable.complete() }
        var map: GoogleMap? = null
        // The map arrives through a callback. Idling the main looper lets that callback run, so
        // map is set before it is used.
        MapView(context).apply { onCreate(null) }.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(55.75, 37.61), 15f))
        // Threads that are alive now are excluded, so only threads started after this point are
        // counted.
        val before = Thread.getAllStackTraces().keys

        presenter.setMap(map!!)
        presenter.moveCamera(LatLng(55.75, 37.61), LatLngBounds2(LatLng(55.7, 37.5), LatLng(55.8, 37.7)))
        presenter.startFindCarAnimation()
        var threads = emptyList<Thread>()
        // Polls up to 50 times, 100 ms apart (about 5 s in all), until exactly two new threads
        // whose names start with pool- appear.
        for (i in 0 until 50) {
            threads = (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("pool-") }
            if (threads.size == 2) break
            Thread.sleep(100)
        }
        // onDestroy must end both threads. Each join waits up to 2 s before the liveness check.
        presenter.onDestroy()
        threads.forEach { it.join(2_000) }

        // Exactly two pool threads were found, and none of them may still be alive.
        assertEquals(2, threads.size)
        assertEquals(emptyList<String>(), threads.filter { it.isAlive }.map { it.name })
    }

    @Test
    fun aPrepaidRideWarnsOfThePriceBeforeItsDestinationIsChanged() {
        // Builds the details presenter over one order, whose stream emits that order at once. The
        // router and the view share calls.
        fun details(order: Order) = OrderStatusPresenter(
            repository(com.redmadrobot.domain.orderhistory.OrderActionService::class.java),
            object : OrderSource {
                override fun observeOrderStream() = Observable.just(order)
                override fun refreshOrder(order: Order) = Single.just(order)
                override fun saveOrder(order: Order) {}
            },
            repository(com.redmadrobot.domain.orderhistory.OrderLookupSource::class.java), ConfigurationType("vezet"), f.a.a.f_2(),
            recordingView(OrderRouter::class.java, calls), OrderDestinationChangeRelay(), share()
        ).apply { attachView(recordingView(OrderDetailsView::class.java, calls)) }
        // The prepaid flag is set on the order before the presenter is built over it.
        val prepaid = details(order("4", OrderStatus.STATUS_CLIENT_IN_CAR).apply { fastenOrderState.isPrepaid = true })

        // For a prepaid ride, reaching a point is expected to ask about the price change instead
        // of navigating.
        prepaid.onPointReached(point(12, "Kievsky railway station"))
        // These markers split the filtered calls into the three steps of the test.
        calls += "-- continue"
        // Going on to the points screen is expected to navigate to step 0.
        prepaid.onPointsScreenRequested()
        calls += "-- not prepaid"
        // Without the prepaid flag, the same point navigates to step 0 at once, with no dialog.
        details(order("5", OrderStatus.STATUS_CLIENT_IN_CAR)).onPointReached(point(12, "Kievsky railway station"))

        assertEquals(listOf("showPriceChangeConfirmDialog[]", "-- continue", "navigateToStep[0]", "-- not prepaid", "navigateToStep[0]"),
            calls.filter { it.startsWith("showPrice") || it.startsWith("navigate") || it.startsWith("--") })
    }
}
