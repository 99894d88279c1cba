/*
 * Recomputes the pre-order pickup time in the given CreateOrderState from its preOrderType.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.domain.trip.FilterListener
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.PickupTime
import org.joda.time.DateTime

class TimeSelectInteractor(
) : FilterListener {

    override fun onFilterChanged(orderState: CreateOrderState) {
        // CURRENT_TIME and CUSTOM_TIME leave through return, so this assignment never runs for
        // them. Any other type sets now plus its value in minutes; for example, a value of 15
        // gives a time 15 minutes ahead. A null type sets null.
        orderState.preOrderTime = (
                when (orderState.preOrderType) {
                    // Clears the time before returning.
                    PickupTime.CURRENT_TIME -> {
                        orderState.preOrderTime = null
                        return
                    }
                    // Keeps the time already stored.
                    PickupTime.CUSTOM_TIME -> return
                    else -> orderState.preOrderType?.let { DateTime.now().plusMinutes(it.value) }

                }
        )
    }
}
