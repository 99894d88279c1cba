/*
 * A Groupie list row that shows one chosen address point. The point is fixed at construction and
 * exposed read-only through point. bind derives a title and a description from it and writes them
 * into two text views, hiding the description view when there is nothing to show.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import android.widget.TextView
import com.redmadrobot.app.extensions.getDescriptionWithoutEnter
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.resources.R.id as ViewIds
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

class SelectedItem(
    private val fullInfoPoint: FullInfoPoint
) : Item<ViewHolder>() {

    val point: FullInfoPoint
        get() = fullInfoPoint

    override fun getLayout(): Int {
        return R.layout.item_create_order_selected
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val context = context
            val title = fullInfoPoint.getTitle(context)

            // Street-type addresses always get an empty description. Every other address type uses
            // getDescriptionWithoutEnter.
            val description = when (fullInfoPoint.point.addressType) {
                AddressType.STREET -> ""
                else -> fullInfoPoint.getDescriptionWithoutEnter(context)
            }

            val titleTextView: TextView = findViewById(ViewIds.item_create_order_selected_title)
            titleTextView.text = title

            val descriptionTextView: TextView = findViewById(
                ViewIds.item_create_order_selected_description
            )
            descriptionTextView.text = description
            // Hiding on blank text means street rows show only the title, and other rows do too
            // when their description is blank.
            descriptionTextView.setVisible(description.isNotBlank())
        }
    }
}
