/*
 * Sends an order review through the order API and reports only completion or failure.
 */
package com.redmadrobot.data.di.feed

import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.request.RatingRequest
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.order.review.OrderReviewRepository
import io.reactivex.Completable

class RatingRepositoryImpl(
    private val cityUserApi: LoginApiServiceProvider<OrderApi>,
    private val cityHolder: MapController
) : OrderReviewRepository {

    /**
     * The request carries the given id plus the current order's id, which is read from cityHolder
     * when this method is called; toCompletable drops the response body.
     */
    override fun reviewOrder(id: String, mark: String, comment: String?, name: String?): Completable =
            cityUserApi.provide()
                    .addReview(id, RatingRequest(mark, comment, cityHolder.getCurrentOrder().id, name))
                    .toCompletable()
}
