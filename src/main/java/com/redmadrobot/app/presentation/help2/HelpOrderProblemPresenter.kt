/*
 * Drives the problem report for one trip. Kotlin runs the base init first, which fills the user
 * name, and then loadCurrentOrder subscribes to the selected order, showing and reporting each one
 * it emits. showOrderInfo opens a detail dialog and tracks the problem. sendOrderProblem submits
 * the description through ReviewOrderUseCase. Like the app-problem flow, it opens InfoDataScreen
 * and sends a detailed report on either outcome.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.feedback.OrderPaymentView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.di.EntrySource
import com.redmadrobot.domain.exception.BaseServerException
import com.redmadrobot.domain.exception.OrderFailServerException
import com.redmadrobot.domain.help.ProblemReportInteractor
import com.redmadrobot.domain.help.TripProblemInteractor
import com.redmadrobot.domain.review.ReviewOrderUseCase
import com.redmadrobot.domain.order.OrderFlags
import com.redmadrobot.model.history.HistoryOrder
import f.a.a.f_2
import javax.inject.Inject

class HelpOrderProblemPresenter @Inject constructor(
        private val helpOrderProblemInteractor: TripProblemInteractor,
        private val helpProblemInteractor: ProblemReportInteractor,
        private val reviewOrderCommand: ReviewOrderUseCase,
        private val router: f_2
) : BaseHelpPresenter<OrderPaymentView>(helpProblemInteractor, router) {

    init {
        loadCurrentOrder()
    }

    fun showOrderInfo(order: HistoryOrder) {
        val subscription = helpOrderProblemInteractor
                .getHelpOrderDetails(order.id)
                .ioToMain()
                .subscribe ({ orderInfo ->
                    view.showOrderDetailDialog(orderInfo, helpOrderProblemInteractor.getUserSession())
                    // Tracked only after details arrive, so a failed request records nothing here.
                    helpOrderProblemInteractor.trackOrderProblem(order.id)
                }, { throwable ->
                    handleError(throwable)
                })
        addDisposable(subscription)
    }

    fun disposeAll() {
        router.e(Screens.InfoScreens.InfoHelpScreen())
        helpOrderProblemInteractor.trackScreenShown()
    }

    fun sendOrderProblem(order: HistoryOrder, name: String, description: String) {
        view.showLoading()

        // Both calls run before the request, so they happen whether or not the review succeeds.
        helpProblemInteractor.sendOrderReport(order.id, reportType = EntrySource.ORDER)
        helpProblemInteractor.setUserName(name)

        addDisposable(reviewOrderCommand
                .execute(order.id, null, description, name)
                .ioToMain()
                .subscribe({
                    view.hideLoading()
                    // Success always uses isShared = true and isScheduled = false, with no index
                    // or comment.
                    router.e(Screens.InfoScreens.InfoDataScreen(OrderFlags(isShared = true, isScheduled = false)))
                    helpProblemInteractor.sendDetailedReport(reportType = EntrySource.ORDER, withOrder = true, orderId = order.id, index = null, comment = null)
                }, { throwable ->
                    view.hideLoading()
                    // isScheduled is true only for OrderFailServerException, and index is the
                    // server code of a BaseServerException and null for any other throwable.
                    router.e(Screens.InfoScreens.InfoDataScreen(OrderFlags(isShared = false, isScheduled = (throwable is OrderFailServerException))))
                    helpProblemInteractor
                            .sendDetailedReport(
                                    withOrder = false,
                                    orderId = order.id,
                                    index = (throwable as? BaseServerException)?.code,
                                    reportType = EntrySource.ORDER,
                                    comment = null
                            )
                }))
    }

    /**
     * Called from init, so the subscription starts during construction; every emission calls
     * showContent and sendReport, so an order emitted twice is reported twice.
     */
    private fun loadCurrentOrder() {
        addDisposable(helpOrderProblemInteractor
                .observeSelectedOrder()
                .ioToMain()
                .subscribe { order ->
                    view.showContent(order)
                    helpProblemInteractor.sendReport(order.id, EntrySource.ORDER)
                })
    }

}
