package com.redmadrobot.domain.orderhistory

import io.reactivex.Completable

interface OrderRatingService {
    fun sendFeedback(orderNumber: String): Completable
    fun sendRating(orderNumber: String, rating: Int): Completable
    fun sendRatingWithComment(orderNumber: String, rating: Int, comment: String?): Completable
    /**
     * Reports the outcome of a rating attempt. The rating and the texts may be null.
     */
    fun trackRatingResult(isSuccessful: Boolean, rating: Int?, text: String?, errorText: String?)
}
