/*
 * Submits an order review directly to the repository and fills in defaults when the rating or
 * e-mail is missing.
 */
package com.redmadrobot.domain.review.impl

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.review.ReviewOrderUseCase
import io.reactivex.Completable

class ReviewOrderWithUserUseCase(
    private val reviewOrderRepository: OrderReviewRepository,
    private val userHolder: AuthService
) : ReviewOrderUseCase {

    companion object {
        /**
         * A null rating is sent as this value. For example, execute(id, null, c, null) calls
         * reviewOrder(id, "1", c, userHolder.email).
         */
        private const val DEFAULT_RATING = "1"
    }

    // Falls back to the current user's e-mail when none is given
    override fun execute(id: String, rating: Int?, comment: String?, email: String?): Completable =
        reviewOrderRepository.reviewOrder(
            id,
            rating?.toString() ?: DEFAULT_RATING,
            comment,
            email ?: userHolder.email
        )
}
