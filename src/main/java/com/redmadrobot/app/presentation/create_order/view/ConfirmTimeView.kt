package com.redmadrobot.app.presentation.create_order.view

import com.redmadrobot.app.presentation.base_order.view.OrderView
import com.redmadrobot.domain.order.model.PickupTime
import org.joda.time.DateTime

interface ConfirmTimeView : OrderView {
    /**
     * timeLimitMinutes is 176 when the tariff sets no limit for the payment type.
     */
    fun showOrderDetails(
        pickupTime: PickupTime,
        time: DateTime?,
        timeLimitMinutes: Int
    )
}
