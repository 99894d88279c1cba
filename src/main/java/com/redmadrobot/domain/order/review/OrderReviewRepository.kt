/*
 * Reviews an order with a string rating; comment may be null, and additionalInfo defaults to null,
 * so callers can omit it.
 */
package com.redmadrobot.domain.order.review

import io.reactivex.Completable

interface OrderReviewRepository {
    fun reviewOrder(
        orderId: String,
        rating: String,
        comment: String?,
        additionalInfo: String? = null
    ): Completable
}
