/*
 * Implements order rating and feedback by delegating to repositories. A plain rating goes to the
 * route repository's tipsOrder, a commented rating to the review repository, and feedback to the
 * route repository's cancelOrder. Each result is a Completable for the caller to subscribe to, and
 * rating outcomes are reported to analytics under the MapController's current order id.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.orderhistory.OrderRatingService
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.settings.prefs.PreferenceStore
import io.reactivex.Completable

open class OrderInteractorBase(
    private val orderStatusRepository: RouteRepository,
    private val reviewOrderRepository: OrderReviewRepository,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val userHolder: AuthService,
    private val preferencesStorage: PreferenceStore
) : OrderRatingService {

    override fun sendRating(id: String, rating: Int): Completable {
        return orderStatusRepository.tipsOrder(id, rating)
    }

    /**
     * The rating is sent as text together with userHolder's email.
     */
    override fun sendRatingWithComment(id: String, rating: Int, comment: String?): Completable {
        // ReviewOrderInteractor overrides this and sends through its delegate, so this path and
        // its email only apply to instances that keep the base behaviour.
        return reviewOrderRepository
            .reviewOrder(
                id,
                rating.toString(),
                comment,
                userHolder.email
            )
    }

    override fun sendFeedback(id: String): Completable {
        return orderStatusRepository.cancelOrder(id)
    }

    override fun trackRatingResult(
        success: Boolean,
        rating: Int?,
        comment: String?,
        extra: String?
    ) {
        // The current order id comes from cityHolder, while the nullable rating, comment and extra
        // are passed through unchanged.
        analyticsEventSender.trackOrderReview(
            cityHolder.currentOrder.orderId,
            success,
            rating,
            comment,
            extra
        )
    }
}
