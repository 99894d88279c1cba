/*
 * Row for a FullInfoPoint, shown with the recent-address icon and a title from the getTitle
 * extension, using the shared item_explorer_order_search layout.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import android.widget.ImageView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.core_ui.views.AutoSizeTextView
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class FullInfoPointItem(val fullInfoPoint: FullInfoPoint) : d_2<i>() {

    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.findViewById<ImageView>(ResourceIds.ViewIds.item_explorer_order_search_icon).setImageResource(R.drawable.ic_recent_address)
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_title).setText(fullInfoPoint.getTitle(viewHolder.itemView.context))
        // The description is always hidden. The same layout also serves items that show it, so
        // hiding it here keeps this row title-only.
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_description).setVisible(false)
    }

    override fun M_(): Int = R.layout.item_explorer_order_search
}
