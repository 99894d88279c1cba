/*
 * Converts a network payment into Payment, and the cost is required. Status is matched on
 * PaymentStatus.value, and a null or unknown status becomes STATUS_BAD, so the status check never
 * receives null.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.Payment
import com.redmadrobot.b.e.order.PaymentStatus
import com.redmadrobot.data.entity.order.NWPayment
import com.redmadrobot.data.util.requireNotNull

object PaymentMapper {

    fun map(source: NWPayment) = Payment(
            cost = requireNotNull(source.cost, "cost"),
            status = requireNotNull(PaymentStatus.values().firstOrNull { it.value == source.status } ?: PaymentStatus.STATUS_BAD, "status"),
            creationDateTime = source.creationDateTime
    )
}
