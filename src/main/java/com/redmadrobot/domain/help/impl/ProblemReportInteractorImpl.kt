/*
 * Stores the user name through AuthService and turns each report call into an AnalyticsTracker
 * event that carries the current order id. The detailed report also asks HelpOrderStore whether
 * the reported order is the one whose id was last selected.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.EntrySource
import com.redmadrobot.domain.help.ProblemReportInteractor

class ProblemReportInteractorImpl(
    private val userHolder: AuthService,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val helpOrderStore: HelpOrderStore
) : ProblemReportInteractor {

    /**
     * The stored email serves as the user name; none is stored until a form has been sent.
     */
    override fun getUserName(): String = userHolder.email.orEmpty()

    override fun setUserName(userName: String) =
        userHolder.saveToken(userName)

    /**
     * sendOrderReport and sendReport differ only in the tracker method they call, and both read
     * the current order id at call time.
     */
    override fun sendOrderReport(orderId: String?, reportType: EntrySource) =
        analyticsEventSender.trackProblemReport(cityHolder.currentOrder.id, orderId, reportType)

    override fun sendReport(orderId: String?, reportType: EntrySource) =
        analyticsEventSender.trackProblemScreen(cityHolder.currentOrder.id, orderId, reportType)

    /**
     * The last argument is null when orderId is null and true or false otherwise; for example,
     * with selectedOrderId "A", orderId "A" gives true and "B" gives false.
     */
    override fun sendDetailedReport(
        orderId: String?,
        reportType: EntrySource,
        withOrder: Boolean,
        index: Int?,
        comment: String?
    ) =
        analyticsEventSender.trackProblemReportSend(
            cityHolder.currentOrder.id,
            orderId,
            reportType,
            withOrder,
            index,
            comment,
            orderId?.let { helpOrderStore.isSelectedOrder(it) }
        )
}
