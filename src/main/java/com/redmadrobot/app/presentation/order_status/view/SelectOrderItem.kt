/*
 * List item for one order in the order-selection dialog. Binding sets a click listener that passes
 * the order id to the supplied callback, then fills in the status label, the car line and the
 * route. The selected flag only switches the status label's background and text color. Views are
 * reached through Kotlin synthetic properties on the item view.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.view.View
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getName
import com.redmadrobot.app.util.formatCarInfo
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.tailPoints
import com.redmadrobot.b.e.order.Order
import kotlinx.android.synthetic.main.item_select_order_dialog.view.*
import ru.rutaxi.vezet.R

class SelectOrderItem(
    private val order: Order,
    private val selected: Boolean,
    private val onOrderSelectClick: (orderId: String) -> Unit
) : d_2<i>() {

    /**
     * Returns the layout resource for this item.
     */
    override fun M_(): Int = R.layout.item_select_order_dialog

    /**
     * The block runs with the item view as receiver, so the synthetic ids resolve against that
     * view. The click listener is set on every call and always reports this item's order id.
     */
    override fun a(viewHolder: i, position: Int) = with(viewHolder.itemView) {
        item_select_order_dialog_layout.setOnClickListener { onOrderSelectClick(order.orderId) }
        bindStatus()
        bindCarInfo()
        bindRoute()
    }

    private fun View.bindStatus() {
        // The status name is built from the order status together with the pre-order date and wait
        // time.
        item_select_order_dialog_status.text =
            order.status.getName(item_select_order_dialog_status.context, order.preOrderDate, order.waitTime, false)

        // TODO Можно сделать расширение для TextView, которое сделает все это
        item_select_order_dialog_status.setBackgroundResource(
            if (selected)
                R.drawable.bg_c4_rounded_corner
            else
                R.drawable.bg_c2_rounded_corner
        )
        // Selected items use color C0 on the C4 background; all others use C1 on C2.
        item_select_order_dialog_status.setTextColor(
            if (selected)
                item_select_order_dialog_status.resources.getColor(R.color.C0)
            else
                item_select_order_dialog_status.resources.getColor(R.color.C1)
        )
    }

    private fun View.bindRoute() {
        // getOrNull gives a null start point for an order with no points instead of throwing. The
        // points after the first come from tailPoints.
        val orderStartPoint = order.points.getOrNull(0)
        val orderMidPoints = tailPoints(order.points)
        item_select_order_dialog_route.setIsHourly(order.isHourlyOrder)
        item_select_order_dialog_route.setRoute(orderStartPoint, orderMidPoints, false)
    }

    private fun View.bindCarInfo() {
        val carInfo = formatCarInfo(context, order.carInfo)
        item_select_order_dialog_car_info.text = carInfo
        // The car line is hidden whenever the formatted car info is blank.
        item_select_order_dialog_car_info.setVisible(carInfo.isNotBlank())
    }
}
