/*
 * Sends an order's rating and, when there is a comment, a ticket, and keeps entries in a local
 * store so failed sends can be retried. Each send writes to the store when it is subscribed and
 * updates the store only when the remote call completes. Errors are swallowed, so every
 * Completable returned here completes.
 */
package com.redmadrobot.domain.review.impl

import com.redmadrobot.domain.contract.ItemStore
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.reviews.submit.ReviewSubmitter
import com.redmadrobot.domain.review.ReviewOrderDelegate
import io.reactivex.Completable

class ReviewOrderDelegateImpl(
    private val jiraTicketRepository: ReviewSubmitter,
    private val rideFinishDataHolder: ItemStore,
    private val reviewOrderRepository: OrderReviewRepository
) : ReviewOrderDelegate {

    override fun hasPendingTickets(): Boolean = rideFinishDataHolder.getItems().any()

    override fun sendOrderReview(id: String, rating: Int?, comment: String?): Completable {
        // Without a rating, nothing is sent or stored, even if there is a comment.
        if (rating == null) {
            return Completable.complete()
        }
        // addRecord runs before the request and removeItem runs only on success, so a failed
        // rating is never removed here.
        val ratingCompletable = reviewOrderRepository
            .reviewOrder(id, rating.toString(), comment)
            .doOnSubscribe { rideFinishDataHolder.addRecord(id, rating, comment) }
            .doOnComplete { rideFinishDataHolder.removeItem(id) }
            .onErrorResumeNext { Completable.complete() }
        // A ticket is only sent along with the rating when there is a comment
        return if (comment.isNullOrBlank()) {
            ratingCompletable
        } else {
            // mergeWith runs both requests together. For rating 4 and comment "late", reviewOrder
            // gets "4" and submitReview gets 4. A blank comment such as "  " sends only the
            // rating.
            ratingCompletable.mergeWith(
                jiraTicketRepository
                    .submitReview(id, comment, rating)
                    .doOnSubscribe { rideFinishDataHolder.updateRecord(id, comment, rating) }
                    .doOnComplete { rideFinishDataHolder.setLabel(id) }
                    .onErrorResumeNext { Completable.complete() }
            )
        }
    }

    /**
     * Sends one submission per stored item, all at once. Each error is swallowed, so one failure
     * does not cancel the others, and an empty store completes at once. Items are labelled here,
     * not removed.
     */
    override fun sendPendingTickets(): Completable =
        Completable.merge(
            rideFinishDataHolder
                .getItems()
                .map { data ->
                    jiraTicketRepository
                        .submitReview(data.orderId, data.comment, data.rating)
                        .doOnComplete { rideFinishDataHolder.setLabel(data.orderId) }
                        .onErrorResumeNext { Completable.complete() }
                }
        )

    override fun hasPendingRatings(): Boolean = rideFinishDataHolder.getRecords().any()

    /**
     * Resends each stored record, using quantity as the rating and note as the comment, and calls
     * removeItem only for the records that succeed.
     */
    override fun sendPendingRatings(): Completable =
        Completable.merge(
            rideFinishDataHolder
                .getRecords()
                .map { ratingData ->
                    reviewOrderRepository
                        .reviewOrder(
                            ratingData.orderId,
                            ratingData.quantity.toString(),
                            ratingData.note
                        )
                        .doOnComplete { rideFinishDataHolder.removeItem(ratingData.orderId) }
                        .onErrorResumeNext { Completable.complete() }
                }
        )
}
