/*
 * Mutable holder that bind fills in a single call with what a status widget needs to render an
 * order. Reading any lateinit field before the first bind throws. Expanded and animated default to
 * false and can change only through bind, since their setters are private.
 */
package com.redmadrobot.app.presentation.order_status.widgets.states

import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusListener
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.order.ExternalLink

class OrderStatusData {
    lateinit var order: Order
    lateinit var currency: Currency
    lateinit var listener: OrderStatusListener
    lateinit var recirculatorPollInfo: ExternalLink

    var expanded: Boolean = false
        private set

    var animated: Boolean = false
        private set

    fun bind(
            order: Order,
            currency: Currency,
            listener: OrderStatusListener,
            expanded: Boolean,
            animated: Boolean,
            recirculatorPollInfo: ExternalLink
    ) {
        this.order = order
        this.currency = currency
        this.listener = listener
        this.expanded = expanded
        this.recirculatorPollInfo = recirculatorPollInfo
        this.animated = animated
    }
}
