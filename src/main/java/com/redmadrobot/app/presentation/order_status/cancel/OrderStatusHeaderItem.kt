/*
 * Sets a header TextView to a title that depends on the order status. Finding, riding and waiting
 * each have a fixed string. A pre-order title is formatted with the order time, and any other
 * status reuses the find-car title.
 */
package com.redmadrobot.app.presentation.order_status.cancel

import android.content.Context
import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.resources.ResourceIds.ViewIds
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

class OrderStatusHeaderItem(private val context: Context,
                            private val orderStatus: OrderStatus,
                            private val orderTime: DateTime?) : d_2<i>() {
    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.findViewById<TextView>(ViewIds.item_order_cancel_reason_header).also {
            it.text = getTitleForStatus(orderStatus)
        }

    }

    private fun getTitleForStatus(status: OrderStatus): String {
        return when (status) {
            OrderStatus.STATUS_FIND_CAR -> context.resources.getString(R.string.ab_order_cancel_reason_dialog_title_find_car)
            OrderStatus.STATUS_CAR_RIDE -> context.resources.getString(R.string.ab_order_cancel_reason_dialog_title_car_ride)
            OrderStatus.STATUS_CAR_WAIT -> context.resources.getString(R.string.ab_order_cancel_reason_dialog_title_car_wait)
            OrderStatus.STATUS_PRE_ORDER -> {
                // If orderTime is null, an empty timeString is passed into the pre-order
                // title format.
                val timeString = orderTime?.toString(context.resources.getString(R.string.order_time_format_day_month_time)) ?: ""
                val format = context.resources.getString(R.string.ab_order_cancel_reason_dialog_title_pre_order)
                // String.format inserts timeString into the pre-order pattern, so that resource
                // must hold a placeholder that takes a String.
                String.format(format, timeString)
            }
            else -> context.resources.getString(R.string.ab_order_cancel_reason_dialog_title_find_car)
        }
    }

    override fun M_() = R.layout.item_order_cancel_reason_header
}
