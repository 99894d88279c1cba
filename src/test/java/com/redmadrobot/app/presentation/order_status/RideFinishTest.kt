/*
 * Covers four end-of-ride presenters, each given its view state through reflection and a recording
 * view. The fakes for rating, cache and orders append to sent, so the tests check there which
 * back-end calls ran and in what order. View calls go to calls. finishedOrder sets the state,
 * applies the order and then attaches the view. The order-list and review tests build their
 * presenters directly in the same way.
 */
package com.redmadrobot.app.presentation.order_status

import com.arellomobile.mvp.MvpPresenter
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.feedback2.SplashView
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter2
import com.redmadrobot.app.presentation.order_status.actions.OrdersPresenter
import com.redmadrobot.app.presentation.order_status.actions.RideScreenFactory
import com.redmadrobot.app.presentation.order_status.actions.WaitScreenFactory
import com.redmadrobot.app.presentation.order_status.view.OrderStatusView2
import com.redmadrobot.app.presentation.order_status.view.SelectOrderView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.app.presentation.review.presenter.PresenterComponentProvider
import com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter
import com.redmadrobot.b.e.order.ExtraCharge
import com.redmadrobot.b.e.order.ExtraChargeType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.orderhistory.OrderCacheStorage
import com.redmadrobot.domain.orderhistory.OrderRatingService
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.domain.review.OrderReviewAnalytics
import com.redmadrobot.domain.review.ReviewOrderUseCase
import com.redmadrobot.domain.review.impl.OrderReviewPresenter.OrderReview
import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.taxi.location.Route
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** The end of a ride: the other orders to pick from, tips with the driver's rating, and the review screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideFinishTest {

    /**
     * View calls, each recorded as method[args].
     */
    private val calls = mutableListOf<String>()
    /**
     * Back-end calls from the fakes. Each entry is a short verb followed by the order id and the
     * values passed.
     */
    private val sent = mutableListOf<String>()

    @get:Rule
    val rx = RxTrampoline()

    /** The view state the reflector registers for the presenter's class, as Moxy hands it over. */
    private fun <P : MvpPresenter<*>> P.withState(state: Any): P = apply {
        // Both names are looked up on MvpPresenter itself, and getDeclaredField throws
        // NoSuchFieldException if either field is missing. Each field gets the same state object.
        listOf("mViewState", "viewState").forEach {
            MvpPresenter::class.java.getDeclaredField(it).apply { isAccessible = true }.set(this, state)
        }
    }

    /**
     * Finished orders with a cost of 300 and no points. tips = true adds one TIPS extra charge of
     * 50, and the presenter is expected to treat that as a tip already paid.
     */
    private fun order(id: String, tips: Boolean = false) = Order(
        id = id, createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
        isHourlyOrder = false, isCanceled = false, status = OrderStatus.STATUS_ORDER_FINISHED, points = emptyList(),
        cost = "300", comment = null, coordinates = Route(null, null, null), carInfo = null,
        waitTime = null, tariff = null, options = null, review = null, paymentByCorpCard = false,
        extraCharges = if (tips) listOf(ExtraCharge("50", ExtraChargeType.TIPS, null)) else emptyList(),
        payments = null, fastenOptions = null
    )

    /**
     * Each Completable appends only when it is subscribed, so sent shows which calls the presenter
     * actually ran and in what order.
     */
    private val rating = object : OrderRatingService {
        override fun sendFeedback(orderNumber: String) = Completable.fromAction { sent += "feedback $orderNumber" }
        override fun sendRating(orderNumber: String, rating: Int) = Completable.fromAction { sent += "tip $orderNumber $rating" }
        override fun sendRatingWithComment(orderNumber: String, rating: Int, comment: String?) =
            Completable.fromAction { sent += "rate $orderNumber $rating $comment" }
        // Records only the success flag and the rating, and a null rating shows up as the text
        // null.
        override fun trackRatingResult(isSuccessful: Boolean, rating: Int?, text: String?, errorText: String?) {
            sent += "tracked $isSuccessful $rating"
        }
    }

    /**
     * The cache fake is never empty and has no cached order for any id.
     */
    private val promo = object : OrderCacheStorage {
        override fun restoreCache() {}
        override fun saveOrderStatus(id: Int, status: String) {}
        override fun deleteOrder(orderId: String) {}
        override fun isCacheEmpty() = false
        override fun getCachedOrder(orderId: String) = Maybe.empty<ProblemDetails>()
    }

    /**
     * The order source never emits, so the order reaches the presenter only through updateOrder.
     */
    private val orders = object : OrderSource {
        override fun observeOrderStream() = Observable.never<Order>()
        override fun refreshOrder(order: Order) = Single.just(order)
        override fun saveOrder(order: Order) {}
    }

    /**
     * The view state is set before updateOrder, and the view is attached after it.
     */
    private fun finishedOrder(order: Order) = OrderStatusPresenter2(rating, promo, orders).withState(WaitScreenFactory().a()).apply {
        updateOrder(order)
        attachView(recordingView(OrderStatusView2::class.java, calls))
    }

    @Test
    fun theTipIsChargedBeforeTheRatingAndTheRiderIsThanked() {
        // A tip of 100 with mark 5: the tip is expected first, then the rating with its comment,
        // then a tracked success.
        finishedOrder(order("7")).payTips(100, 5, "thanks")

        assertEquals(listOf("tip 7 100", "rate 7 5 thanks", "tracked true 5"), sent)
        assertTrue(calls.contains("showSuccess[${R.string.tips_success_snack}, null]"))
        assertTrue(calls.contains("showOperatorPhone[7]"))
    }

    @Test
    fun aPaidTipIsNotChargedAgainAndNoMarkSendsPlainFeedback() {
        // The order is already tipped and the mark is 0. The presenter should charge no tip and
        // send no rated comment, only plain feedback, and track the rating as null.
        finishedOrder(order("7", tips = true)).payTips(100, 0, "ignored")

        assertEquals(listOf("feedback 7", "tracked true null"), sent)
        // No success snack appears in this case.
        assertTrue(calls.none { it.startsWith("showSuccess") })
    }

    @Test
    fun otherActiveOrdersAreListedWithTheOnesWhoseStatusChanged() {
        // The mapper turns each list argument into order ids and leaves elements that are not
        // orders as they are, so the list of changed ids passes unchanged.
        val presenter = OrdersPresenter().withState(RideScreenFactory().a())
        presenter.attachView(recordingView(SelectOrderView::class.java, calls) { (it as? List<*>)?.map { o -> (o as? Order)?.orderId ?: o } })

        // Orders 1 and 2, with 2 marked as changed. One showOrders call with both lists is
        // expected.
        presenter.updateOrders(listOf(order("1"), order("2")), listOf("2"))

        assertEquals(listOf("showOrders[[1, 2], [2]]"), calls)
    }

    @Test
    fun aReviewIsSentThenPublishedAndTheMainScreenOpens() {
        // The use case appends only when subscribed, so the review entry shows that it ran.
        val review = object : ReviewOrderUseCase {
            override fun execute(orderId: String, rating: Int?, comment: String?, email: String?) =
                Completable.fromAction { sent += "review $orderId $rating $comment" }
        }
        // publishReview and navigateToMain record into sent, and the review stream never emits.
        val after = object : OrderReviewAnalytics {
            override fun observeReviews() = Observable.never<OrderReview>()
            override fun publishReview(orderId: String, rating: Int, comment: String?) { sent += "published $orderId" }
            override fun navigateToMain() { sent += "main" }
            override fun sendAnalyticsOnOrderReview(sent: Boolean, rating: Int?, comment: String?, reason: String?) {}
        }
        val presenter = ReviewOrderPresenter(after, review).withState(PresenterComponentProvider().a())
        presenter.attachView(recordingView(SplashView::class.java, calls))
        // The id is set before submitReview, and all three expected entries carry it.
        presenter.setOrderId("9")

        // Rating 4 with the comment fine is expected to be sent, then published, then followed by
        // opening the main screen.
        presenter.submitReview(4, "fine")

        assertEquals(listOf("review 9 4 fine", "published 9", "main"), sent)
        // The view gets exactly these two calls, in this order, over the whole test.
        assertEquals(listOf("onConfirmGeoposition[]", "requestPermissions[]"), calls)
    }
}
