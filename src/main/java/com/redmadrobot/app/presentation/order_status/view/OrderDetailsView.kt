/*
 * Defines the calls the presenter uses to drive the order details screen: bind an order in full or
 * fastened mode, start calls and sharing, show dialogs and loading, and report destination change
 * results.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.b.e.order.Order

interface OrderDetailsView : MessageView {

    fun showContent(order: Order)

    fun showFastenContent(order: Order, editable: Boolean)

    fun makeCall(phone: String)

    fun showChangeRouteDialog(phone: String)

    fun shareText(text: String)

    fun resetCallState()

    fun showPriceChangeConfirmDialog()

    fun showLoading()

    fun hideLoading()

    fun showDestinationChangedMessage()

    fun showDestinationChangeError()
}
