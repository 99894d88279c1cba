/*
 * Gives a custom-reason view only a click listener on its FrameLayout, which calls
 * onCustomReasonClick with no arguments. No text is set here.
 */
package com.redmadrobot.app.presentation.order_status.cancel

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.resources.ResourceIds.ViewIds
import android.widget.FrameLayout
import ru.rutaxi.vezet.R

class CustomReasonItem(private val onCustomReasonClick: () -> Unit) : d_2<i>() {
    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.findViewById<FrameLayout>(ViewIds.item_order_cancel_custom_reason).setOnClickListener {
            onCustomReasonClick.invoke()
        }
    }

    override fun M_() = R.layout.item_order_cancel_custom_reason
}
