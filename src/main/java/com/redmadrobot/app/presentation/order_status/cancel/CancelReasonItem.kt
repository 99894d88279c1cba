/*
 * Fills one cancellation-reason view with localized text picked from its CancelReason, using the
 * Context for the resource lookup. The override of a also sets a click listener that hands a
 * position and the reason back through onReasonClick.
 */
package com.redmadrobot.app.presentation.order_status.cancel

import android.content.Context
import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.domain.di.CancelReason
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class CancelReasonItem(private val context: Context,
                       private  val reasonType: CancelReason,
                       private val onReasonClick: (Int, CancelReason) -> Unit) : d_2<i>() {
    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.findViewById<TextView>(ViewIds.item_order_cancel_reason).also {
            it.text = getReasonText(reasonType)
            // The callback gets position minus one, so an item bound at position 3 reports 2
            // together with its reason.
            it.setOnClickListener { onReasonClick(position - 1, reasonType) }
        }
    }

    private fun getReasonText(reason: CancelReason): String {
        // Each named reason maps to its own string resource. Any other CancelReason value falls to
        // the mistake_order text.
        val id = when (reason) {
            CancelReason.CAR_NOT_ASSIGNED -> R.string.ab_order_cancel_reason_car_not_assigned
            CancelReason.ANOTHER_CAR -> R.string.ab_order_cancel_reason_another_car
            CancelReason.OTHER_OPTIONS -> R.string.ab_order_cancel_reason_other_options
            CancelReason.DRIVER_ASKED -> R.string.ab_order_cancel_reason_driver_asked
            CancelReason.LONG_WAIT -> R.string.ab_order_cancel_reason_long_wait
            CancelReason.WENT_WRONG_DESTINATION -> R.string.ab_order_cancel_reason_car_went_wrong_destination
            CancelReason.ARRIVED_WRONG_DESTINATION -> R.string.ab_order_cancel_reason_car_arrived_wrong_destination
            else -> R.string.ab_order_cancel_reason_mistake_order
        }
        return context.resources.getString(id)
    }

    override fun M_() = R.layout.item_order_cancel_reason
}
