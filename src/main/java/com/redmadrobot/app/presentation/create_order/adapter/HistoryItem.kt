/*
 * Renders one history entry from a FullInfoPoint. It shows the title and a description that
 * getDescriptionWithEnter builds with the view's context, and both are recomputed every time the
 * row is filled.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getDescriptionWithEnter
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.item_create_order_history.view.*
import ru.rutaxi.vezet.R

class HistoryItem(
    val fullInfoPoint: FullInfoPoint
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_history

    override fun a(viewHolder: i, i: Int) {
        val itemView = viewHolder.itemView
        val title = fullInfoPoint.getTitle(itemView.context)
        val description = fullInfoPoint.getDescriptionWithEnter(itemView.context)

        itemView.item_create_order_history_title.text = title
        itemView.item_create_order_history_description.apply {
            text = description
            // A blank description hides the view, so entries without one show only the title.
            setVisible(description.isNotBlank())
        }
    }
}
