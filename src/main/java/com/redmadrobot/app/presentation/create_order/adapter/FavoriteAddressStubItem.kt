/*
 * Row for a FavoriteAddress stub whose icon, title and description all come straight from the
 * stub's resource ids.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import android.widget.ImageView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.core_ui.views.AutoSizeTextView
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class FavoriteAddressStubItem(val favoriteAddressStub: FavoriteAddress) : d_2<i>() {

    override fun a(viewHolder: i, position: Int) {
        // iconRes, titleRes and descriptionRes are passed as resource ids, not as text.
        viewHolder.itemView.findViewById<ImageView>(ResourceIds.ViewIds.item_explorer_order_search_icon).setImageResource(favoriteAddressStub.iconRes)
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_title).setText(favoriteAddressStub.titleRes)
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_description).setText(favoriteAddressStub.descriptionRes)
        // FavoriteAddressItem and FullInfoPointItem also bind the item_explorer_order_search
        // layout and may hide the description, so it is shown explicitly here.
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_description).makeVisible()
    }

    override fun M_(): Int = R.layout.item_explorer_order_search

}
