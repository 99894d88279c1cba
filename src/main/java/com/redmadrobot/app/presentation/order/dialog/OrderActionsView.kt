package com.redmadrobot.app.presentation.order.dialog

import com.redmadrobot.app.presentation.paging.view.PagedListView
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.review.impl.OrderReviewPresenter

/**
 * Paged list view that can also show a single order's details or repeat dialog, a review, and
 * the delete and review messages.
 */
interface OrderActionsView : PagedListView {
    fun showOrderDetailDialog(order: Order, currency: Currency)

    fun onReviewSuccess(review: OrderReviewPresenter.OrderReview)

    fun showRepeatDialog(order: Order)

    fun showMessageOnDeleteSuccess()

    fun showMessageOnReviewSuccess()
}
