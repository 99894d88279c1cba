/*
 * Shows one history order as a row in the help flow. `a` draws the route from the order's from and
 * to addresses, and shows the creation time. It marks the row as current when the order is a
 * placeholder. Two click targets pass this item's order to the `HelpHistoryListener` given in the
 * constructor: the button calls `onSelectOrder`, and the content layout calls `onOpenOrder`.
 */
package com.redmadrobot.app.presentation.history

import android.widget.LinearLayout
import android.widget.TextView
import com.f.a.i
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.domain.extensions.getFromAddress
import com.redmadrobot.domain.extensions.getToAddresses
import com.redmadrobot.resources.ResourceIds
import com.redmadrobot.model.history.HistoryOrder

class HelpHistoryItem(order: HistoryOrder, val listener: HelpHistoryListener): HistoryOrderItem(order) {

    override fun M_(): Int = ru.rutaxi.vezet.R.layout.item_help_history

    override fun a(viewHolder: i, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<OrderRouteView>(ResourceIds.ViewIds.layout_help_history_content_route).apply {
            setRoute(order.getFromAddress(), order.getToAddresses(), false)
        }

        // When `createdDate` is null or formats to null, the `?:` branch hides the time view with
        // `makeGone`. Otherwise it is made visible before its text is set, so it shows whatever
        // state it was in.
        order.createdDate?.toReadableFormat()?.let { formattedDate ->
            itemView.findViewById<TextView>(ResourceIds.ViewIds.layout_help_history_content_time).setVisible(true)
            itemView.findViewById<TextView>(ResourceIds.ViewIds.layout_help_history_content_time).text = formattedDate
        } ?: itemView.findViewById<TextView>(ResourceIds.ViewIds.layout_help_history_content_time).makeGone()

        // Set on every call, true or false, so a placeholder order shows the current label and any
        // other order hides it.
        itemView.findViewById<TextView>(ResourceIds.ViewIds.layout_help_history_content_current).setVisible(order.isPlaceholder)

        itemView.findViewById<TextView>(ResourceIds.ViewIds.layout_help_history_content_button).text = itemView.resources.getString(ru.rutaxi.vezet.R.string.help_order_select)
        // Both handlers capture this item's `order`, so each click reports the order the row was
        // drawn for.
        itemView.findViewById<TextView>(ResourceIds.ViewIds.layout_help_history_content_button).setOnClickListener { listener.onSelectOrder(order) }
        itemView.findViewById<LinearLayout>(ResourceIds.ViewIds.layout_help_history_content_layout).setOnClickListener { listener.onOpenOrder(order) }
    }

    interface HelpHistoryListener {
        fun onSelectOrder(order: HistoryOrder)

        fun onOpenOrder(order: HistoryOrder)
    }
}
