/*
 * Renders one address search result as a title, a description and an icon picked from the place
 * kind. Streets get a fixed description string, while every other address type gets the text built
 * by getDescriptionWithoutEnter. The item_create_order_search layout uses view ids named
 * item_explorer_order_search_*, which is why those accessors appear here.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getDescriptionWithoutEnter
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.item_create_order_search.view.*
import ru.rutaxi.vezet.R

class SearchItem(
    val fullInfoPoint: FullInfoPoint
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_search

    override fun a(viewHolder: i, i: Int) {
        val itemView = viewHolder.itemView
        val context = itemView.context
        val title = fullInfoPoint.getTitle(context)
        val description = when (fullInfoPoint.point.metatype) {
            AddressType.STREET -> context.resources.getString(R.string.item_search_street_description)
            else -> fullInfoPoint.getDescriptionWithoutEnter(context)
        }

        itemView.item_explorer_order_search_title.text = title
        itemView.item_explorer_order_search_description.apply {
            text = description
            // A blank description is hidden, so only the title remains.
            setVisible(description.isNotBlank())
        }

        // This when has three branches and no else, so adding a PlaceKind value needs a new branch
        // here for the code to compile.
        val icon = when (fullInfoPoint.point.subType) {
            PlaceKind.AIRPORT -> R.drawable.ic_airport_vzt
            PlaceKind.TRAIN_STATION -> R.drawable.ic_train_station_vzt
            PlaceKind.OBJECT -> R.drawable.ico_pin_red
        }

        itemView.item_explorer_order_search_icon.setImageResource(icon)
    }
}
