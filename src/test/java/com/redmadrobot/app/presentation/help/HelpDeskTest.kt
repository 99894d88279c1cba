/*
 * Drives the help presenters with recording collaborators and checks what they send, open and
 * show. problems keeps the stored name and logs each report call into reports, tagged with a word
 * for its kind, so a test can read which reports ran and in what order. Screens opened through an
 * overridden e or through a navigator object go to opened or commands. resultOf builds the page of
 * a result screen and reads its OrderFlags, which is how tests tell a successful send from a
 * failed one.
 */
package com.redmadrobot.app.presentation.help

import android.os.Build
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.feedback.OrderHistoryView
import com.redmadrobot.app.presentation.feedback.LoadingView
import com.redmadrobot.app.presentation.feedback.OrderDetailsView
import com.redmadrobot.app.presentation.help2.HelpHistoryPresenter
import com.redmadrobot.domain.help.HelpOrderSource
import com.redmadrobot.domain.navigation.BackToScreenCommand
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.geo.Currency
import com.redmadrobot.taxi.location.Route
import com.redmadrobot.app.presentation.feedback.OrderPaymentView
import com.redmadrobot.app.presentation.help2.HelpOrderProblemPresenter
import com.redmadrobot.app.presentation.help2.TicketPresenter
import com.redmadrobot.domain.help.TripProblemInteractor
import com.redmadrobot.domain.review.ReviewOrderUseCase
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.app.presentation.feedback.RetryableErrorView
import com.redmadrobot.app.presentation.help2.HelpAppProblemPresenter
import com.redmadrobot.app.presentation.help2.OrderSelectionPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.app.support.SupportItemsFactory
import com.redmadrobot.app.support.SupportTopics
import com.redmadrobot.domain.di.EntrySource
import com.redmadrobot.domain.exception.OrderFailServerException
import com.redmadrobot.domain.help.FeedbackSender
import com.redmadrobot.domain.help.HelpOrderHistory
import com.redmadrobot.domain.help.ProblemReportInteractor
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.order.OrderFlags
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.history.HistoryPageParams
import com.redmadrobot.taxi.support.IssueReport
import f.a.a.b.c_2
import f.a.a.d_2
import f.a.a.f_2
import f.a.a.g_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Cicerone

/** Help desk: the app-problem form sends its report and shows the result; the support topics follow the service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HelpDeskTest {

    /**
     * A fresh instance per test keeps these three lists empty at the start of each test.
     */
    private val calls = mutableListOf<String>()
    private val opened = mutableListOf<g_2>()
    private val reports = mutableListOf<String>()

    @get:Rule
    val rx = RxTrampoline()

    private val problems = object : ProblemReportInteractor {
        // setUserName overwrites this, so after a send the test can check which name the presenter
        // stored.
        var name = "ann@example.com"
        override fun getUserName() = name
        override fun setUserName(userName: String) { name = userName }
        // Each report kind gets its own prefix (order, shown or sent) followed by its arguments,
        // so one string shows both which method ran and what it was given.
        override fun sendOrderReport(orderId: String?, reportType: EntrySource) { reports += "order $orderId $reportType" }
        override fun sendReport(orderId: String?, reportType: EntrySource) { reports += "shown $orderId $reportType" }
        override fun sendDetailedReport(orderId: String?, reportType: EntrySource, withOrder: Boolean, index: Int?, comment: String?) {
            reports += "sent $orderId $reportType $withOrder $index $comment"
        }
    }

    /**
     * Fails with a cast or null error unless the screen is an InfoDataScreen whose page has
     * arguments holding OrderFlags under this key.
     */
    private fun resultOf(screen: g_2): OrderFlags =
        (screen as Screens.InfoScreens.InfoDataScreen).createPage().arguments!!
            .getSerializable("help_result_screen_data") as OrderFlags

    @Test
    fun anAppProblemIsSentWithTheTypedNameAndTheResultScreenTellsHowItWent() {
        val sent = mutableListOf<List<String>>()
        // send returns whatever reply holds when it is called, so reassigning it below makes the
        // second send fail.
        var reply: Single<String> = Single.just("feedback-7")
        val router = object : f_2() {
            override fun e(screen: g_2) { opened += screen }
        }
        val presenter = HelpAppProblemPresenter(object : FeedbackSender {
            override fun send(platformVersion: String, appVersion: String, name: String, description: String): Single<String> {
                sent += listOf(platformVersion, appVersion, name, description)
                return reply
            }
        }, problems, router)
        presenter.attachView(recordingView(RetryableErrorView::class.java, calls))
        // The stored name is filled into the form.
        assertEquals("fillUserName[ann@example.com]", calls.first())

        presenter.sendAppProblem("Ann", "The map stays grey")
        // The platform part is the running SDK level as text, and the typed name is sent, not the
        // stored one.
        assertEquals(listOf(Build.VERSION.SDK_INT.toString(), "1.42.0", "Ann", "The map stays grey"), sent.single())
        // The typed name also replaces the stored one.
        assertEquals("Ann", problems.name)
        assertTrue(resultOf(opened.single()).isShared)
        // On success the detailed report has withOrder true, no index, and the reply's id as its
        // comment.
        assertEquals("sent null APP true null feedback-7", reports.last())

        // A refused order-bound request is told apart from other failures and reports its code.
        reply = Single.error(OrderFailServerException("refused", 32005))
        // OrderFailServerException with code 32005 takes the order-bound failure branch, so the
        // result is not shared but scheduled.
        presenter.sendAppProblem("Ann", "Again")
        val failed = resultOf(opened.last())
        assertFalse(failed.isShared)
        assertTrue(failed.isScheduled)
        // The failure code goes into the index argument and no comment is sent.
        assertEquals("sent null APP false 32005 null", reports.last())
        // Attaching sent the shown report, and each send begins with an order report before its
        // detailed one, which gives this order for the first four.
        assertEquals(listOf("shown null APP", "order null APP", "sent null APP true null feedback-7", "order null APP"), reports.take(4))
        // drop(1) skips fillUserName; each send, the failing one included, is wrapped in one show
        // and one hide of loading.
        assertEquals(listOf("showLoading[]", "hideLoading[]", "showLoading[]", "hideLoading[]"), calls.drop(1))
    }

    @Test
    fun theFullServiceOpensItsOwnTopicsAndTheShortServiceTheComplaintGroup() {
        fun openedGroup(configuration: String): List<Int> {
            // openedGroup runs twice, and opened.single() needs exactly the one screen from this
            // run.
            opened.clear()
            val router = NavigationRouter()
            Cicerone.create(router).navigatorHolder.setNavigator(object : d_2 {
                override fun a(commands: Array<c_2>) {
                    // Only commands that pass the safe cast to f.a.a.b.d_2 are looked at; for
                    // those, a non-null g_2 from a() is recorded.
                    commands.forEach { (it as? f.a.a.b.d_2)?.a()?.let { screen: g_2 -> opened += screen } }
                }
            })
            val presenter = OrderSelectionPresenter(object : HelpOrderHistory {
                // One empty history page means there is no past order to show.
                override val orderHistory: Single<HistoryPageParams> = Single.just(HistoryPageParams(emptyList()))
                override fun observeSelectedOrder(): Observable<HistoryOrder> = Observable.never()
                override fun storeOrder(order: HistoryOrder) {}
                override fun sendIssueReport(report: IssueReport): Completable = Completable.complete()
            }, router, ConfigurationType(configuration))
            presenter.attachView(recordingView(OrderHistoryView::class.java, calls))
            presenter.openSelectedItem()
            // The opened screen must be an InfoAddressScreen; its page carries the group under
            // PARENT_ITEM, and groups are compared by their items' string ids.
            val page = (opened.single() as Screens.InfoScreens.InfoAddressScreen).createPage()
            return (page.arguments!!.getSerializable("PARENT_ITEM") as SupportItem.SupportGroup).items.map { it.stringId }
        }

        // vezet opens the root of SupportTopics, and fasten opens the complaint group from
        // SupportItemsFactory.
        assertEquals(SupportTopics().rootTopic.items.map { it.stringId }, openedGroup("vezet"))
        assertEquals(SupportItemsFactory().complaintGroup.items.map { it.stringId }, openedGroup("fasten"))
        // With no past order the order block stays hidden.
        assertEquals(listOf("showLoadingIndicator[]", "hideLoadingIndicator[]", "setLoading[false]"), calls.filterNot { it.startsWith("showItems") }.takeLast(3))
    }
    @Test
    fun anOrderProblemIsSentAsTheRideReviewWithTheTypedNameAndOpensTheResult() {
        val reviews = mutableListOf<List<String?>>()
        val router = object : f_2() {
            override fun e(screen: g_2) { opened += screen }
        }
        val presenter = HelpOrderProblemPresenter(object : TripProblemInteractor {
            override fun observeSelectedOrder(): Observable<HistoryOrder> = Observable.never()
            override fun getHelpOrderDetails(id: String) = Single.never<com.redmadrobot.b.e.order.Order>()
            // Throws, so any call to getUserSession during the send fails the test.
            override fun getUserSession() = throw UnsupportedOperationException()
            override fun trackOrderProblem(orderId: String) {}
            override fun trackScreenShown() {}
        }, problems, object : ReviewOrderUseCase {
            override fun execute(orderId: String, rating: Int?, comment: String?, email: String?): Completable {
                reviews += listOf(orderId, rating?.toString(), comment, email)
                return Completable.complete()
            }
        }, router)
        presenter.attachView(recordingView(OrderPaymentView::class.java, calls))
        val ride = HistoryOrder(id = "7", createdDate = null, status = OrderStatus.STATUS_ORDER_FINISHED, regionId = null, points = null, rated = false)

        presenter.sendOrderProblem(ride, "Ann", "The driver took a longer road")
        // The review gets order id 7, no rating, the description as its comment and the typed name
        // in the email slot.
        assertEquals(listOf("7", null, "The driver took a longer road", "Ann"), reviews.single())
        assertTrue(resultOf(opened.single()).isShared)
        // The detailed report is bound to order 7 with withOrder true and no index or comment.
        assertEquals("sent 7 ORDER true null null", reports.last())
    }

    @Test
    fun aTicketCanBeSentOnlyWithADescription() {
        val presenter = TicketPresenter(object : HelpOrderHistory {
            override val orderHistory: Single<HistoryPageParams> = Single.never()
            override fun observeSelectedOrder(): Observable<HistoryOrder> = Observable.never()
            override fun storeOrder(order: HistoryOrder) {}
            override fun sendIssueReport(report: IssueReport): Completable = Completable.complete()
        }, NavigationRouter())
        presenter.attachView(recordingView(LoadingView::class.java, calls))
        val field = android.widget.EditText(org.robolectric.RuntimeEnvironment.getApplication())
        // Each text change of the bound field calls updateSendEnabled, whose result the assertions
        // read from setRefreshing.
        presenter.messageWatcher.bind(field).subscribe { presenter.updateSendEnabled() }

        // Whitespace alone counts as no description, so sending stays off.
        field.setText("   ")
        assertEquals("setRefreshing[false]", calls.last())
        field.setText("The card was charged twice")
        assertEquals("setRefreshing[true]", calls.last())
    }

    @Test
    fun aPastRideOpensItsDetailsAndChoosingItStoresItAndGoesBackToTheProblemForm() {
        val commands = mutableListOf<c_2>()
        val router = NavigationRouter()
        Cicerone.create(router).navigatorHolder.setNavigator(object : d_2 {
            override fun a(c: Array<c_2>) { commands += c }
        })
        val ride = HistoryOrder(id = "7", createdDate = null, status = OrderStatus.STATUS_ORDER_FINISHED, regionId = null, points = null, rated = false)
        val details = Order(
            id = "7", createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
            isHourlyOrder = false, isCanceled = false, status = OrderStatus.STATUS_ORDER_FINISHED, points = emptyList(),
            cost = null, comment = null, coordinates = Route(null, null, null), carInfo = null,
            waitTime = null, tariff = null, options = null, review = null, paymentByCorpCard = false,
            extraCharges = null, payments = null, fastenOptions = null
        )
        val stored = mutableListOf<HistoryOrder>()
        val presenter = HelpHistoryPresenter(object : HelpOrderSource {
            override fun getUserSession() = Currency.KZT
            override fun getHelpOrderDetails(id: String) = Single.just(details)
            override fun storeOrder(order: HistoryOrder) { stored += order }
            override fun getHistoryOrder(id: String) = Single.just(ride)
        }, ConfigurationType("fasten"), router)
        presenter.attachView(recordingView(OrderDetailsView::class.java, calls))

        // isBeforeLoaded ends in the details dialog, with the Order fetched for the ride and the
        // currency from getUserSession.
        presenter.isBeforeLoaded(ride)
        // The expected string interpolates details, so the check rests on Order's toString.
        assertEquals("showOrderDetailDialog[$details, KZT]", calls.last())
        // Loading by id stores the history ride and goes back to the list screen with exactly one
        // BackToScreenCommand.
        presenter.loadOrder("7")
        assertEquals(ride, stored.single())
        assertTrue((commands.single() as BackToScreenCommand).screen is Screens.InfoScreens.InfoListScreen)
    }
}
