/*
 * Reuses OrderInteractorBase for plain ratings, feedback and analytics, but routes commented
 * ratings through the ReviewOrderDelegate instead of the review repository.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.review.ReviewOrderDelegate
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.settings.prefs.PreferenceStore
import io.reactivex.Completable

class ReviewOrderInteractor(
    private val reviewOrderDelegate: ReviewOrderDelegate,
    orderStatusRepository: RouteRepository,
    reviewOrderRepository: OrderReviewRepository,
    cityHolder: MapController,
    analyticsEventSender: AnalyticsTracker,
    userHolder: AuthService,
    preferencesStorage: PreferenceStore
) : OrderInteractorBase(
    orderStatusRepository,
    reviewOrderRepository,
    cityHolder,
    analyticsEventSender,
    userHolder,
    preferencesStorage
) {

    override fun sendRatingWithComment(id: String, rating: Int, comment: String?): Completable {
        // The delegate receives the rating as an Int and the nullable comment unchanged, and no
        // user email is added here, unlike the base class, which sends the rating as text with
        // userHolder's email.
        return reviewOrderDelegate.sendOrderReview(id, rating, comment)
    }
}
