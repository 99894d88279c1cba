/*
 * Implements the review use case by passing the order id, rating and comment straight to a
 * ReviewOrderDelegate and returning its Completable.
 */
package com.redmadrobot.domain.review.impl

import com.redmadrobot.domain.review.ReviewOrderDelegate
import com.redmadrobot.domain.review.ReviewOrderUseCase
import io.reactivex.Completable

class DelegatingReviewOrderUseCase(
    private val reviewOrderDelegate: ReviewOrderDelegate
) : ReviewOrderUseCase {
    override fun execute(id: String, rating: Int?, comment: String?, email: String?): Completable =
        reviewOrderDelegate.sendOrderReview(id, rating, comment)
}
