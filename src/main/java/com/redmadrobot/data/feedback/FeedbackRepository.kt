/*
 * Sends a feedback report built from the caller's values plus a fixed platform name through the
 * versioned API. It emits the key field of the response data as a String. The key is passed
 * through requireNotNull with the label "jiraKey".
 */
package com.redmadrobot.data.feedback

import com.redmadrobot.data.api.OrderApiProvider
import com.redmadrobot.data.factories.VersionedApi
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.data.request.FeedbackRequest
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.domain.repository.translations.TranslationService
import io.reactivex.Single

class FeedbackRepository(
        private val feedBackApi: OrderApiProvider<VersionedApi>
) : TranslationService {

    /**
     * Only userPhone may be null. The other values are copied unchanged into FeedbackRequest.
     */
    override fun translate(cityId: String, platformVersion: String, appVersion: String,
                           userPhone: String?, name: String, description: String): Single<String> {

        return feedBackApi.provide().sendVersion(FeedbackRequest(
                cityId = cityId,
                platform = PLATFORM,
                platformVersion = platformVersion,
                appVersion = appVersion,
                userPhone = userPhone,
                name = name,
                description = description
        ))
                .getResponseData()
                .map { it.key.requireNotNull("jiraKey") }
    }

    companion object {
        /**
         * Sent as the platform field of every request; platformVersion and appVersion still come
         * from the caller.
         */
        private const val PLATFORM = "Android"
    }
}
