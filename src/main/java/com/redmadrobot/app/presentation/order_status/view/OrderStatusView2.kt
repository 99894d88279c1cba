package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.b.e.order.Order

/**
 * Shares several calls with OrderDetailsView and adds driver location, operator phone and ETA.
 */
interface OrderStatusView2 : MessageView {

    fun showOrderEditable(order: Order, editable: Boolean)

    fun showStatus(driverLocation: ProblemDetails)

    fun showOperatorPhone(phone: String)

    /**
     * ETA arrives split into whole minutes plus remaining seconds.
     */
    fun showEtaMinutes(minutes: Int, seconds: Int)

    fun updateCarInfo()

    fun showCancelDialog()

    fun showPickupDialog()

    fun showDestinationDialog()

    fun showDestinationChanged()
}
