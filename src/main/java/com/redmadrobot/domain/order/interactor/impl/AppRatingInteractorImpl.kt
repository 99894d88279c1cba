/*
 * Reacts to each order history change notification by asking the injected SessionCleaner to clear
 * its session, and does no other work.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.domain.orderhistory.OrderHistoryCallback
import com.redmadrobot.domain.route.SessionCleaner
import io.reactivex.subjects.PublishSubject

class AppRatingInteractorImpl(
    private val appRatingRepository: SessionCleaner
) : OrderHistoryCallback {
    private val ratingSubject = PublishSubject.create<Boolean>()

    override fun onChanged() {
        appRatingRepository.clearSession()
    }

    companion object
}
