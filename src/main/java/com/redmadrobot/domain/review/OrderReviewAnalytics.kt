/*
 * Declares the review screen's contract: a stream of submitted reviews, publishing one, going back
 * to the main screen, and reporting a review's outcome to analytics.
 */
package com.redmadrobot.domain.review

import com.redmadrobot.domain.review.impl.OrderReviewPresenter.OrderReview
import io.reactivex.Observable

interface OrderReviewAnalytics {
    fun observeReviews(): Observable<OrderReview>
    fun publishReview(orderId: String, rating: Int, comment: String?)
    fun navigateToMain()
    fun sendAnalyticsOnOrderReview(
        sent: Boolean,
        rating: Int? = null,
        comment: String? = null,
        reason: String? = null
    )
}
