/*
 * Runs HistoryPresenter with the real OrderEventTracker and AnalyticsTracker over repository
 * objects built from lambdas, each answering one method name, and checks the view calls it makes.
 * The ride's details dialog and its repeat dialog each fetch the order through the catalog
 * repository. A review pushed on the subject is shown with a success message, and back goes to the
 * navigator. The view renders an Order as its id, so the assertions read 7.
 */
package com.redmadrobot.app.presentation.history

import com.facebook.FacebookSdk
import com.redmadrobot.app.flow.BlockingRedirect
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.history.presenter.HistoryPresenter
import com.redmadrobot.app.presentation.order.dialog.OrderActionsView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.orders.OrderFlow
import com.redmadrobot.domain.orders.OrderNavigator
import com.redmadrobot.domain.orders.impl.OrderEventTracker
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.review.OrderReviewAnalytics
import com.redmadrobot.domain.review.impl.OrderReviewPresenter
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.taxi.location.Route
import f.a.a.f_2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Ride history: a ride opens its details, its repeat button asks how to repeat, a new review is shown, back leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideHistoryTest {

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun aRideOpensItsDetailsItsRepeatDialogAndANewReviewIsShown() {
        val calls = mutableListOf<String>()
        val order = Order(
            id = "7", createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
            isHourlyOrder = false, isCanceled = false, status = OrderStatus.STATUS_ORDER_FINISHED, points = emptyList(),
            cost = null, comment = null, coordinates = Route(null, null, null), carInfo = null,
            waitTime = null, tariff = null, options = null, review = null, paymentByCorpCard = false,
            extraCharges = null, payments = null, fastenOptions = null
        )
        val loaded = mutableListOf<Any?>()
        // getCatalogItem answers with the order and records its id on each success, and any other
        // name gets null; counting the ids shows how often the order was fetched.
        val rides = repository(CatalogRepository::class.java) { name -> if (name == "getCatalogItem") Single.just(order).doOnSuccess { loaded += it.id } else null }
        val context = RuntimeEnvironment.getApplication()
        // The Facebook SDK is given an application id before sdkInitialize, which needs one.
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(context)
        val map = repository(MapController::class.java)
        var back = 0
        // Reviews pushed here reach the presenter through observeReviews.
        val reviews = PublishSubject.create<OrderReviewPresenter.OrderReview>()
        val presenter = HistoryPresenter(
            OrderEventTracker(map, AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), map), rides),
            object : OrderNavigator {
                override fun goBack() { back++ }
                override fun getCityInfo() = Currency.KZT
            },
            repository(OrderFlow::class.java) { name -> if (name == "observeOrderIds") Observable.never<String>() else null },
            repository(OrderStatusObserver::class.java) { name -> if (name == "observeChanges") Observable.never<Unit>() else null },
            repository(OrderReviewAnalytics::class.java) { name -> if (name == "observeReviews") reviews else null },
            ConfigurationType("vezet"), f_2(), BlockingRedirect(map, f_2())
        )
        // Orders are shown by id, and every other argument as it is.
        presenter.attachView(recordingView(OrderActionsView::class.java, calls) { (it as? Order)?.id ?: it })
        val ride = HistoryOrder(id = "7", createdDate = null, status = OrderStatus.STATUS_ORDER_FINISHED, regionId = null, points = null, rated = false)

        presenter.onOrderSelected(ride, 0)
        // The currency in the dialog comes from the navigator's getCityInfo.
        assertEquals("showOrderDetailDialog[7, KZT]", calls.last())
        presenter.loadOrderDetails(ride)
        assertEquals("showRepeatDialog[7]", calls.last())
        // Selecting the ride and loading its details fetched order 7 once each.
        assertEquals(listOf<Any?>("7", "7"), loaded)

        reviews.onNext(OrderReviewPresenter.OrderReview("7", 5, null))
        // The review produces onReviewSuccess followed by the success message as the last two view
        // calls.
        assertTrue(calls[calls.size - 2].startsWith("onReviewSuccess"))
        assertEquals("showMessageOnReviewSuccess[]", calls.last())

        presenter.onBackPressed()
        // onBackPressed calls goBack on the navigator exactly once.
        assertEquals(1, back)
        // Only finished rides count as history entries.
        assertTrue(presenter.isOrderFinished(ride))
        // copy changes only the status, so no other field plays a part in the result.
        assertFalse(presenter.isOrderFinished(ride.copy(status = OrderStatus.STATUS_CAR_WAIT)))
    }
}
