/*
 * Declares sending an order's rating and comment, plus checking for and resending ratings and
 * tickets that are still pending.
 */
package com.redmadrobot.domain.review

import io.reactivex.Completable

interface ReviewOrderDelegate {
    fun hasPendingTickets(): Boolean
    fun sendOrderReview(orderId: String, rating: Int?, comment: String?): Completable
    fun sendPendingTickets(): Completable
    fun hasPendingRatings(): Boolean
    fun sendPendingRatings(): Completable
}
