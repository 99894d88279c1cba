/*
 * Shows a point as a shortcut row. It reuses the address shortcut layout, takes its text from the
 * point, and always uses the recent-address icon.
 */
package com.redmadrobot.app.presentation.create_order.shortcuts

import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.setLeftDrawable
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.point.getAddress
import ru.rutaxi.vezet.R

class PointShortcutItem(val point: FullInfoPoint): d_2<i>() {

    override fun M_(): Int {
        return R.layout.item_shortcut_address
    }

    override fun a(viewHolder: i, position: Int) {
        // The text comes from the getAddress extension and is computed again on each bind.
        val address = point.getAddress()
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.item_shortcut_address)
            .text = address
        itemView.findViewById<TextView>(R.id.item_shortcut_address).setLeftDrawable(R.drawable.ic_recent_address)
    }
}
