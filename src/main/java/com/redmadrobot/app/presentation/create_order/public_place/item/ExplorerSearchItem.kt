/*
 * Explorer-screen row for a public place, which binds through PublicPlaceItem to the
 * item_explorer_order_search layout.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item

import android.widget.ImageView
import com.f.a.i
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.core_ui.views.AutoSizeTextView
import ru.rutaxi.vezet.R

class ExplorerSearchItem(publicPlace: Place2,
                         iconFactory: PublicPlaceIconFactory): PublicPlaceItem(publicPlace, iconFactory) {

    override fun createHolder(viewHolder: i): ItemHolder {
        // Positional arguments follow ItemHolder's order of icon, title and subtitle, so swapping
        // the last two would show the name as the subtitle; AutoSizeTextView fits here only as a
        // TextView subtype.
        return ItemHolder(
            viewHolder.itemView.findViewById<ImageView>(R.id.item_explorer_order_search_icon),
            viewHolder.itemView.findViewById<AutoSizeTextView>(R.id.item_explorer_order_search_title),
            viewHolder.itemView.findViewById<AutoSizeTextView>(R.id.item_explorer_order_search_description))
    }

    override fun M_(): Int = R.layout.item_explorer_order_search
}
