/*
 * Submits a trip review to the rider API as an issue report. The phone number comes from the
 * stored session and gets a leading 7 if it lacks one. The rating decides whether the report is
 * sent as gratitude or as a complaint about the driver. The request also carries the platform, the
 * OS release and the app version, and it is retried through RetryWithDelay.
 */
package com.redmadrobot.data.di.sync

import android.os.Build
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.request.IssueReportRequest
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.reviews.submit.ReviewSubmitter
import com.redmadrobot.domain.rx.RetryWithDelay
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.model.complaint.RequestEnums
import io.reactivex.Completable

/**
 * Отвечает за отправку жалоб на сервер.
 */
class ComplaintRepository(
        private val fastenRiderApi: TripApiProvider<RiderApi>,
        private val dataStorage: SettingsProvider,
        private val configProvider: ConfigProvider)
    : ReviewSubmitter
{

    override fun submitReview(orderId: String, comment: String, rating: Int?): Completable {
        val session = dataStorage.getFileStore().loadSession()
        // If the session or its phone is missing, a NullPointerException is thrown right away when
        // submitReview is called, before any Completable is returned.
        val phoneNumber = session?.phone!!
        // For example, 9001234567 becomes 79001234567, while a number that already starts with 7
        // is kept unchanged.
        val normalizedPhone = if (phoneNumber.startsWith("7")) phoneNumber else "7$phoneNumber"

        val complaintSubject: RequestEnums.ComplaintSubject
        val requestType: RequestEnums.RequestType
        val complaintReason: RequestEnums.ComplaintReason
        val feedbackType: RequestEnums.FeedbackType
        // Ratings of 4 and above count as gratitude. A rating of 3 or below, or a null rating, is
        // sent as a complaint, and both branches use the same feedback type.
        if (rating != null && rating >= 4) {
            complaintSubject = RequestEnums.ComplaintSubject.GRATITUDE
            requestType = RequestEnums.RequestType.CONSULTATION
            complaintReason = RequestEnums.ComplaintReason.TO_DRIVER
            feedbackType = RequestEnums.FeedbackType.FEEDBACK_ABOUT_TRIP
        } else {
            complaintSubject = RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER
            requestType = RequestEnums.RequestType.COMPLAINT
            complaintReason = RequestEnums.ComplaintReason.OTHER
            feedbackType = RequestEnums.FeedbackType.FEEDBACK_ABOUT_TRIP
        }

        val request = IssueReportRequest(
                requestType,
                complaintSubject,
                complaintReason,
                null,
                feedbackType,
                "Cabline",
                "",
                comment,
                null,
                normalizedPhone,
                null,
                orderId,
                "Android",
                Build.VERSION.RELEASE,
                configProvider.getAppVersion())

        // Failures go to retryWhen with a RetryWithDelay built from 3 and 10*1000. The Completable
        // finishes once the ticket call succeeds.
        return fastenRiderApi.provide()
            .createJiraTicket(request)
            .retryWhen(RetryWithDelay.create(3, 10*1000))
}

    companion object
}
