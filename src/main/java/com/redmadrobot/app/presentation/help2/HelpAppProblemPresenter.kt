/*
 * Submits a free-text problem report about the app and records each step through
 * ProblemReportInteractor. Kotlin runs the base init first, so the user name is filled before this
 * constructor's sendReport call. sendAppProblem sends the platform SDK level, a version string,
 * the name and the description through FeedbackSender. On either outcome it hides loading and
 * opens InfoDataScreen.
 */
package com.redmadrobot.app.presentation.help2

import android.os.Build
import com.redmadrobot.app.presentation.feedback.RetryableErrorView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.di.EntrySource
import com.redmadrobot.domain.exception.BaseServerException
import com.redmadrobot.domain.exception.OrderFailServerException
import com.redmadrobot.domain.help.FeedbackSender
import com.redmadrobot.domain.help.ProblemReportInteractor
import com.redmadrobot.domain.order.OrderFlags
import f.a.a.f_2
import javax.inject.Inject

class HelpAppProblemPresenter @Inject constructor(
    private val helpAppProblemInteractor: FeedbackSender,
    private val helpProblemInteractor: ProblemReportInteractor,
    private val router: f_2
) : BaseHelpPresenter<RetryableErrorView>(helpProblemInteractor, router) {

    init {
        helpProblemInteractor.sendReport(null, EntrySource.APP)
    }

    fun sendAppProblem(name: String, description: String) {
        view.showLoading()
        // Both the report and the stored name happen before the request, so they take effect even
        // if sending fails.
        helpProblemInteractor.sendOrderReport(null, reportType = EntrySource.APP)
        helpProblemInteractor.setUserName(name)

        val subscription = helpAppProblemInteractor
            .send(Build.VERSION.SDK_INT.toString(), "1.42.0", name, description)
            .ioToMain()
            .subscribe({ feedbackId ->
                view.hideLoading()
                // On success the returned feedbackId goes into the detailed report as its comment.
                router.e(Screens.InfoScreens.InfoDataScreen(OrderFlags(isShared = true, isScheduled = false)))
                helpProblemInteractor.sendDetailedReport(orderId = null, reportType = EntrySource.APP, withOrder = true, index = null, comment = feedbackId)
            }, { throwable ->
                view.hideLoading()
                // isScheduled is true only for OrderFailServerException, and index takes the
                // server code only from a BaseServerException, so any other throwable gives false
                // and null.
                router.e(Screens.InfoScreens.InfoDataScreen(OrderFlags(isShared = false, isScheduled = (throwable is OrderFailServerException))))

                helpProblemInteractor.sendDetailedReport(orderId = null,
                    withOrder = false,
                    index = (throwable as? BaseServerException)?.code,
                    reportType = EntrySource.APP,
                    comment = null)
            })
        addDisposable(subscription)
    }
}
