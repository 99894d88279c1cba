/*
 * Builds ActiveOrdersInteractor over lambda-backed repositories and checks three things under a
 * fixed Joda clock. First, which route point each map getter returns for each order status.
 * Second, how a remote flag decides isStatusFinal. Third, how long a FIND_CAR search must last
 * before isOrderFinished turns true. Each lambda answers by member name and returns null for any
 * other name; the SettingsStore one reads the remote map on each call, so a test can set a flag
 * after the interactor exists.
 */
package com.redmadrobot.domain.order.interactor.impl

import android.app.Application
import com.facebook.FacebookSdk
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.places.PlaceDetailsSource
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.repository.visits.VisitRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.settings.ImageCacheRepository
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.settings.prefs.PreferenceStore
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.taxi.location.Route
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveOrdersInteractorTest {

    private val pickup = LatLng(56.83, 60.60)
    private val destination = LatLng(56.84, 60.61)
    private val lastStop = LatLng(56.85, 60.62)

    /** The remote config flags, as the config console sets them (by the repository's member names). */
    private val remote = mutableMapOf<String, Any?>()

    /**
     * The interactor is built on first use inside a test. JUnit makes a new instance for each test
     * method, so each test gets its own interactor and its own remote map. The Facebook SDK gets
     * an app id and is initialized before anything below is built.
     */
    private val interactor: ActiveOrdersInteractor by lazy {
        val context = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(context)
        // This one MapController feeds CreateOrderInteractor, the AnalyticsTracker and the
        // interactor. It yields the default city only for getCurrentOrder.
        val city = repository(MapController::class.java) { if (it == "getCurrentOrder") CityConfig.getDefault() else null }
        // A real CreateOrderInteractor serves as the state store. Its SettingsProvider returns a
        // nested SettingsStore only for getSettings, and that one gives CASH only for
        // getPaymentMethod.
        val stateStore = CreateOrderInteractor(
            repository(SettingsProvider::class.java) {
                // The full name is required because the imported SettingsStore is a different
                // type; that one goes to ActiveOrdersInteractor below, backed by the remote map.
                if (it == "getSettings") repository(com.redmadrobot.domain.settings.SettingsStore::class.java) {
                    if (it == "getPaymentMethod") PaymentMethod.CASH else null
                } else null
            },
            repository(PlaylistRepository::class.java) { if (it == "getPlaylists") emptyList<Any>() else null },
            repository(SessionRepository::class.java), city, repository(RecordRepository::class.java),
            repository(TrackRepository::class.java) { if (it == "getCachedTracks") emptyList<Any>() else null },
            repository(ImageCacheRepository::class.java)
        )
        ActiveOrdersInteractor(
            repository(Action2::class.java), city, repository(RouteRepository::class.java),
            repository(OrderReviewRepository::class.java), repository(RecordRepository::class.java),
            repository(TrackRepository::class.java), repository(VisitRepository::class.java),
            AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), city),
            stateStore, repository(PlaceDetailsSource::class.java), repository(SettingsStore::class.java) { remote[it] },
            repository(PreferenceStore::class.java), repository(SearchRepository::class.java),
            repository(CatalogRepository::class.java), repository(AuthService::class.java)
        )
    }

    /**
     * Every order shares one route: pickup first, destination second, and lastStop as the only
     * list entry. Because the three points differ, each assertion shows which one a getter picked.
     */
    private fun order(status: OrderStatus, id: String = "1") = Order(
        id = id, createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
        isHourlyOrder = false, isCanceled = false, status = status, points = emptyList(),
        cost = null, comment = null,
        coordinates = Route(LatLngWrapper(pickup), LatLngWrapper(destination), listOf(LatLngWrapper(lastStop))),
        carInfo = null, waitTime = null, tariff = null, options = null, review = null,
        paymentByCorpCard = false, extraCharges = null, payments = null, fastenOptions = null
    )

    @After
    fun releaseClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun mapPointsFollowTheOrderStatus() {
        // While a car is being searched for, pickup is expected to be the route's first point,
        // with no destination yet.
        assertEquals(pickup, interactor.getPickupPoint(order(OrderStatus.STATUS_FIND_CAR)))
        assertNull(interactor.getDestination(order(OrderStatus.STATUS_FIND_CAR)))

        // once the car waits, the pickup marker moves to the last route point
        assertEquals(lastStop, interactor.getPickupPoint(order(OrderStatus.STATUS_CAR_WAIT)))
        assertEquals(destination, interactor.getDestination(order(OrderStatus.STATUS_CAR_WAIT)))
        // At CAR_WAIT the expected dropoff is the route's first point, the same one that served as
        // pickup during FIND_CAR.
        assertEquals(pickup, interactor.getDropoffPoint(order(OrderStatus.STATUS_CAR_WAIT)))

        // A finished order is expected to yield neither a pickup nor a destination.
        assertNull(interactor.getPickupPoint(order(OrderStatus.STATUS_ORDER_FINISHED)))
        assertNull(interactor.getDestination(order(OrderStatus.STATUS_ORDER_FINISHED)))
    }

    @Test
    fun theGameIsOfferedOnlyAtTheStageWhoseRemoteFlagIsOn() {
        // With the map empty, every remote member returns null, and CAR_RIDE is expected not to
        // count.
        assertFalse(interactor.isStatusFinal(OrderStatus.STATUS_CAR_RIDE))

        // "isOffline" is the member name the SettingsStore is asked for. Once it returns true,
        // CAR_RIDE is the only one of the three statuses checked that is expected to be final.
        remote["isOffline"] = true // banner_game_wait_and
        assertTrue(interactor.isStatusFinal(OrderStatus.STATUS_CAR_RIDE))
        assertFalse(interactor.isStatusFinal(OrderStatus.STATUS_FIND_CAR))
        assertFalse(interactor.isStatusFinal(OrderStatus.STATUS_CLIENT_IN_CAR))
    }

    @Test
    fun searchCountsAsTooLongOnlyAfterAMinuteWithoutLeavingTheSearch() {
        // The clock is fixed at 1,000,000 ms, the moment the search is first saved.
        DateTimeUtils.setCurrentMillisFixed(1_000_000)
        interactor.saveOrders(listOf(order(OrderStatus.STATUS_FIND_CAR)))

        // 1,060,000 − 1,000,000 = 60,000 ms, exactly one minute, which is expected not to be too
        // long yet.
        DateTimeUtils.setCurrentMillisFixed(1_060_000)
        interactor.saveOrders(listOf(order(OrderStatus.STATUS_FIND_CAR)))
        assertFalse(interactor.isOrderFinished(order(OrderStatus.STATUS_FIND_CAR)))

        DateTimeUtils.setCurrentMillisFixed(1_061_000)
        // 61,000 ms have now passed since the first save. The result turns true even though
        // FIND_CAR was saved again at 60,000 ms, so saving the same search status again does not
        // move its start.
        assertTrue(interactor.isOrderFinished(order(OrderStatus.STATUS_FIND_CAR)))

        // a car found and lost again starts a fresh minute
        interactor.saveOrders(listOf(order(OrderStatus.STATUS_CAR_RIDE)))
        interactor.saveOrders(listOf(order(OrderStatus.STATUS_FIND_CAR)))
        // The clock still reads 1,061,000 ms, so this false result comes only from the CAR_RIDE
        // save in between resetting the start.
        assertFalse(interactor.isOrderFinished(order(OrderStatus.STATUS_FIND_CAR)))
    }
}
