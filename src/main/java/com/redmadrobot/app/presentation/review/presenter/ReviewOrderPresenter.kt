/*
 * Submits an order review and reacts to the result. submitReview calls onConfirmGeoposition on the
 * view, where the fragment shows a loading dialog, and runs the use case through ioToMain. On
 * either outcome it calls requestPermissions, where the fragment hides the dialog, and records
 * analytics. It then publishes the review and navigates home on success, or passes the error to
 * handleError. setOrderId must be called before submitReview.
 */
package com.redmadrobot.app.presentation.review.presenter

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback2.SplashView
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.review.OrderReviewAnalytics
import com.redmadrobot.domain.review.ReviewOrderUseCase

class ReviewOrderPresenter(
    private val reviewOrderInteractor: OrderReviewAnalytics,
    private val reviewOrderCommand: ReviewOrderUseCase
) : BasePresenter<SplashView>() {

    /**
     * Read by submitReview; reading it before setOrderId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun onBackPressed() {
        reviewOrderInteractor.navigateToMain()
    }

    fun submitReview(rating: Int, comment: String) {
        view.onConfirmGeoposition()

        reviewOrderCommand.execute(orderId, rating, comment)
                .ioToMain()
                .subscribe({
                    // Runs first in both branches, so the loading state ends before navigation or
                    // error handling.
                    view.requestPermissions()
                    reviewOrderInteractor.sendAnalyticsOnOrderReview(true, rating, reason = orderId)
                    reviewOrderInteractor.publishReview(orderId, rating, comment)
                    reviewOrderInteractor.navigateToMain()
                }, { error ->
                    view.requestPermissions()
                    reviewOrderInteractor.sendAnalyticsOnOrderReview(false, comment = error.message, reason = orderId)
                    handleError(error)
                })
    }
}
