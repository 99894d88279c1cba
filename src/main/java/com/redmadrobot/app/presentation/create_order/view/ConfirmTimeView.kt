/*
 * View contract for the pre-order time dialog. ConfirmOrderRemoteConfigPresenter passes the
 * tariff's time limit, or 176, as timeLimitMinutes.
 */
package com.redmadrobot.app.presentation.create_order.view

import com.redmadrobot.app.presentation.base_order.view.OrderView2
import com.redmadrobot.domain.order.model.PickupTime
import org.joda.time.DateTime

interface ConfirmTimeView : OrderView2 {
    fun showPreOrderDialog(
        pickupTime: PickupTime?,
        time: DateTime?,
        timeLimitMinutes: Int
    )
}
