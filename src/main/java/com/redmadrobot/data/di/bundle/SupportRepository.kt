/*
 * Builds a support issue report from an IssueReport, the stored session phone and the current
 * order. It sends the report through the rider API as a Completable that is retried on failure.
 */
package com.redmadrobot.data.di.bundle

import android.os.Build
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.request.IssueReportRequest
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.repository.feedback.FeedbackSender
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.rx.RetryWithDelay
import com.redmadrobot.taxi.support.IssueReport
import io.reactivex.Completable

class SupportRepository(
    private val fastenRiderApi: TripApiProvider<RiderApi>,
    private val cityHolder: MapController,
    private val dataStorage: SettingsProvider
) : FeedbackSender {

    /**
     * These are passed to RetryWithDelay as the retry count and the delay; the delay's unit is
     * decided there.
     */
    companion object {
        private const val RETRY_COUNT = 3
        private const val RETRY_DELAY = 10000
    }

    /**
     * Fails with a NullPointerException before any request when no session is stored or its phone
     * is null. In either case loadSession()?.phone yields null, and !! rejects it.
     */
    override fun sendFeedback(supportParamObject: IssueReport): Completable {
        // Phone number always carries the leading country code "7"
        val phone = dataStorage.getFileStore().loadSession()?.phone!!.let { number ->
            if (number.startsWith("7")) number else "7$number"
        }

        // The region sent is the current order's name only when a component is set; without one
        // the region field is sent empty.
        val city = if (supportParamObject.component != null) {
            cityHolder.getCurrentOrder().name
        } else {
            ""
        }

        // The normalized phone fills both phone numbers, e.g. "123" is sent as "7123".
        return fastenRiderApi.provide().createJiraTicket(
            IssueReportRequest(
                issueType = supportParamObject.issueType,
                category = supportParamObject.category,
                typeServiceRequest = supportParamObject.severity,
                appTypeServiceRequest = supportParamObject.component,
                summary = supportParamObject.summary,
                applicationName = "Acmecab",
                regionId = city,
                description = supportParamObject.comment,
                incomingPhoneNumber = phone,
                riderPhoneNumber = phone,
                sender = null,
                orderId = supportParamObject.assignee,
                operationSystem = "Android",
                operationSystemVersion = Build.VERSION.RELEASE,
                applicationVersion = supportParamObject.versionNumber
            )
        ).retryWhen(RetryWithDelay.create(RETRY_COUNT, RETRY_DELAY))
    }
}
