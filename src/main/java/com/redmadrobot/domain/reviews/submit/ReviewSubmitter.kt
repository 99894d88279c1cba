/*
 * Submits an order review comment; the Int rating may be null.
 */
package com.redmadrobot.domain.reviews.submit

import io.reactivex.Completable

interface ReviewSubmitter {

    fun submitReview(orderId: String, comment: String, rating: Int?): Completable
}
