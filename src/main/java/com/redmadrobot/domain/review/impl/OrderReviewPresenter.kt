/*
 * Handles the review screen's outputs. publishReview wraps its input in an OrderReview and pushes
 * it into a PublishSubject, which observeReviews exposes as an Observable.
 * sendAnalyticsOnOrderReview tags the tracker call with the id of the current order.
 * navigateToMain hands off to the router.
 */
package com.redmadrobot.domain.review.impl

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.review.OrderReviewAnalytics
import f.a.a.f_2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class OrderReviewPresenter(
    private val router: f_2,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker
) : OrderReviewAnalytics {

    /**
     * A PublishSubject keeps no history, so observers only get the reviews published after they
     * subscribe.
     */
    private val subject: PublishSubject<OrderReview> = PublishSubject.create<OrderReview>()

    open val reviewSubject: PublishSubject<OrderReview>
        get() = subject

    override fun observeReviews(): Observable<OrderReview> = reviewSubject

    override fun publishReview(id: String, rating: Int, comment: String?) {
        subject.onNext(OrderReview(id, rating, comment))
    }

    override fun sendAnalyticsOnOrderReview(
        sent: Boolean,
        rating: Int?,
        comment: String?,
        reason: String?
    ) {
        // The order is read when the method is called, so the id reported is whichever order is
        // current at that moment.
        val order = cityHolder.currentOrder
        analyticsEventSender.trackOrderReview(
            order.id,
            sent,
            rating,
            comment,
            reason
        )
    }

    override fun navigateToMain() {
        router.c()
    }

    class OrderReview(val orderId: String, private val rating: Int, private val comment: String?)
}
