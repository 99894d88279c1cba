package com.redmadrobot.app.presentation.order_status.widgets

import com.redmadrobot.b.e.order.Order

/**
 * Receives every user action raised by the order status widgets.
 */
interface OrderStatusListener {
    fun onCloseClick()
    fun onCallClick()
    fun onChatClick()
    fun onRateClick()
    fun onOrderChanged(order: Order)
    fun onUrlClick(url: String)
    fun onAddressClick(text: String)
    fun onPhoneClick(text: String)
    fun onCommentClick(comment: String)
    fun onLinkClick(url: String)
}
