package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.b.e.order.Order

/**
 * Implemented by OrderDetailsDialogFragment. showOrder draws the default route, while
 * showOrderEditable draws the compact, optionally editable route.
 */
interface OrderDetailsView : MessageView {

    fun showOrder(order: Order)

    fun showOrderEditable(order: Order, editable: Boolean)

    fun callPhone(phone: String)

    fun showChangeOperatorDialog(phone: String)

    fun shareOrder(text: String)

    fun updateCarInfo()

    fun showCancelDialog()

    fun showPickupDialog()

    fun showDestinationDialog()

    fun showDestinationChanged()

    fun showChangeRouteDialog()
}
