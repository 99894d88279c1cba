/*
 * Retries adding a card by first ending the current navigation flow, then reporting a card input
 * screen with the RETRY source and the current order's city id.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.RetryFlow
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.navigation.NavigationRouter

class RetryFlowImpl(private val router: NavigationRouter,
                    private val cityHolder: MapController,
                    private val analyticsEventSender: AnalyticsTracker) : RetryFlow {

    override fun retryAddCard() {
        router.finishFlow()
        analyticsEventSender.trackBankCardInputScreen(cityHolder.currentOrder.cityId, AnalyticsTracker.EventSources.BankCardInputSource.RETRY)
    }
}
