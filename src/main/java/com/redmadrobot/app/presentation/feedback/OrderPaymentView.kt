/*
 * Extends ErrorMessageView, so it also fills the user name and toggles loading, and adds showing
 * content and an order detail dialog.
 */
package com.redmadrobot.app.presentation.feedback

import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order

interface OrderPaymentView : ErrorMessageView {

    fun showContent(order: HistoryOrder)

    fun showOrderDetailDialog(order: Order, currency: Currency)
}
