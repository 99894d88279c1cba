/*
 * Shows a fixed list of Place2 entries for one PublicPlaceTab in its own RecyclerView. The value
 * given to the d_2 constructor is the tab's ordinal, for example 0 for the first enum constant, so
 * pages for different tabs pass different values. Items are built once, when the page is
 * constructed, and the list cannot be changed afterwards.
 */
package com.redmadrobot.app.presentation.create_order.public_place.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.f_2
import com.f.a.i
import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTab
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItem
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItemFactory
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class PublicPlacesPage(tabType: PublicPlaceTab,
                       private val publicPlaces: List<Place2>,
                       private val publicPlaceItemFactory: PublicPlaceItemFactory,
                       private val onItemWithIndexClickListener: (Place2, Int) -> Unit
) : d_2<i>( tabType.ordinal.toLong() ) {

    val tab = tabType

    private val adapter: b_2<i> = b_2<i>().apply {
        // Items are created once, in the order of publicPlaces, and each one comes from
        // publicPlaceItemFactory.createItem.
        b( publicPlaces.map { publicPlaceItemFactory.createItem( it ) } )
        a( object : f_2 {
            override fun a(item: d_2<*>, view: View) {
                // Clicks on items of any other type are ignored, so only entries that carry a
                // publicPlace reach the listener.
                if ( item is PublicPlaceItem ) {
                    onItemWithIndexClickListener.invoke(
                            item.publicPlace,
                            this@apply.a( item )
                    )
                }
            }
        })
    }

    override fun M_(): Int = R.layout.item_public_addresses_page

    override fun a(viewHolder: i, position: Int) {
        val view = viewHolder.itemView

        view.findViewById<RecyclerView>( ResourceIds.ViewIds.item_public_addresses_page_list).apply {
            // The same adapter instance is attached on every bind, so its items are not rebuilt.
            adapter = this@PublicPlacesPage.adapter
        }

    }

}
