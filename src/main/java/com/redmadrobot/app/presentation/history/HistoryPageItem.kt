/*
 * Draws one order in the history list: time, canceled mark, route, and repeat and review buttons.
 * The `position` passed to `a` is captured in the click handlers and sent with `onOrderClick` and
 * `onPointClick`. Repeat sends the order to `onSelectOrder`, while review sends this item itself
 * to `onCreateReview`.
 */
package com.redmadrobot.app.presentation.history

import android.widget.LinearLayout
import android.widget.TextView
import com.f.a.i
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.util.defaultInit
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.resources.ResourceIds
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.point.FullInfoPoint

class HistoryPageItem(order: HistoryOrder, private val listener: HistoryPageListener): HistoryOrderItem(order) {

    override fun M_(): Int = ru.rutaxi.vezet.R.layout.item_history_page

    override fun a(viewHolder: i, position: Int) {
        val itemView = viewHolder.itemView
        val order = this.order
        itemView.findViewById<LinearLayout>(ResourceIds.ViewIds.item_history_page_layout).setOnClickListener { listener.onOrderClick(this.order, position) }

        // A null date or format result sets an empty string, so no time text is shown for the
        // order.
        itemView.findViewById<TextView>(ResourceIds.ViewIds.item_history_time).text = order.createdDate?.toReadableFormat() ?: ""

        itemView.findViewById<TextView>(ResourceIds.ViewIds.item_history_canceled).setVisible(order.isCanceled)

        val orderPoints = order.points
        // With null points, `defaultInit` is skipped, but `setIsExpandable(true)` below still
        // runs.
        orderPoints?.let {
            itemView.findViewById<OrderRouteView>(ResourceIds.ViewIds.item_history_page_route).defaultInit(
                    it,
                    { item -> listener.onPointClick(item, position) },
                    order.isHourlyOrder,
                    order.isFasten)
        }

        itemView.findViewById<OrderRouteView>(ResourceIds.ViewIds.item_history_page_route).setIsExpandable(true)

        itemView.findViewById<TextView>(ResourceIds.ViewIds.history_item_repeat).setOnClickListener { listener.onSelectOrder(order) }
        itemView.findViewById<TextView>(ResourceIds.ViewIds.history_item_create_review).setOnClickListener { listener.onCreateReview(this) }
        // Shown only when the order is not fastened and `rated` is not true; for example, `rated`
        // null or false shows it, and true hides it.
        itemView.findViewById<TextView>(ResourceIds.ViewIds.history_item_create_review).setVisible(!order.isFasten && order.rated != true)
    }

    interface HistoryPageListener {
        fun onSelectOrder(order: HistoryOrder)

        fun onOrderClick(order: HistoryOrder, position: Int)

        fun onPointClick(point: FullInfoPoint, position: Int)

        fun onCreateReview(item: HistoryPageItem)
    }
}
