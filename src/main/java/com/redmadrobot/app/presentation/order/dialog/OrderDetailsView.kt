/*
 * Callbacks an order details screen implements: render an order, confirm delete or repeat, report
 * deletion and review success, and toggle progress.
 */
package com.redmadrobot.app.presentation.order.dialog

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.b.e.order.Order

interface OrderDetailsView : MessageView {
    fun showContent(order: Order, isReadOnly: Boolean)

    fun onOrderDeleted()

    fun showDeleteConfirmDialog(order: Order)

    fun showRepeatDialog(order: Order)

    fun showMessageOnReviewSuccess()

    fun showProgress()

    fun hideProgress()
}
