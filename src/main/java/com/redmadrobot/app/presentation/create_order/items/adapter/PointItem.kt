/*
 * The base row for route points. It wraps one point fixed at construction. On bind it writes a
 * badge letter taken from the adapter position and the point's address into shared view ids, which
 * every subclass layout must contain.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import android.widget.TextView
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.core_ui.views.AutoSizeTextView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.point.getAddress
import com.redmadrobot.resources.R.id as ViewIds
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

abstract class PointItem(
    private val point: FullInfoPoint
) : Item<ViewHolder>() {

    val fullInfoPoint: FullInfoPoint
        get() = point

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val address = point.getAddress()
            // The badge follows the row's position at bind time, so rows that move get a new
            // letter when they are rebound.
            val circleText = getCyrillicLetter(position)

            val circleTextView: TextView = findViewById(ViewIds.item_confirm_order_circle_text)
            circleTextView.text = circleText

            val addressTextView: AutoSizeTextView =
                findViewById(ViewIds.item_confirm_order_address)
            addressTextView.text = address
        }
    }
}
