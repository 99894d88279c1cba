/*
 * Sends a promo-action analytics event tagged with the user's locale.
 */
package com.redmadrobot.domain.interactor.useranalytics

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.di.AnalyticsTracker

/**
 * Отправщик событий посетителя в Analytics
 *
 * @see AnalyticsTracker
 */
class UserAnalyticsReporter(
    private val analyticsEventSender: AnalyticsTracker,
    private val userHolder: AuthService
) : UserAnalyticsTracker {

    /**
     * A null getLocale() is replaced by an empty string, so the event is sent either way.
     */
    override fun trackUserEvent() {
        analyticsEventSender.trackPromoAction(
            userHolder.getLocale() ?: ""
        )
    }
}
