/*
 * Sends feedback by passing the caller's fields, plus the current order id and the user's locale,
 * to TranslationService.translate and returning its Single.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.help.FeedbackSender
import com.redmadrobot.domain.repository.translations.TranslationService
import io.reactivex.Single

class FeedbackSenderImpl(
    private val feedBackRepository: TranslationService,
    private val cityHolder: MapController,
    private val userHolder: AuthService
) : FeedbackSender {

    override fun send(platformVersion: String, appVersion: String, name: String, description: String): Single<String> {
        // The order id and locale are read when send is called, not when the Single is subscribed,
        // so resubscribing reuses the same values.
        return feedBackRepository.translate(
            cityHolder.currentOrder.id,
            platformVersion,
            appVersion,
            userHolder.locale,
            name,
            description)
    }
}
