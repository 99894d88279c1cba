/*
 * Create-order search row for a public place, which takes its binding from PublicPlaceItem and its
 * views from the item_create_order_search layout.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item

import com.f.a.i
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.analytics.maps.address.Place2
import ru.rutaxi.vezet.R

class CreateOrderSearchItem(publicPlace: Place2,
                            iconFactory: PublicPlaceIconFactory): PublicPlaceItem(publicPlace, iconFactory) {

    /**
     * Runs on every bind, so the layout must contain all three ids; a missing one passes null into
     * a non-null parameter and throws.
     */
    override fun createHolder(viewHolder: i) = ItemHolder(
        tvTitle = viewHolder.itemView.findViewById(R.id.item_explorer_order_search_title),
        tvSubtitle = viewHolder.itemView.findViewById(R.id.item_explorer_order_search_description),
        ivIcon = viewHolder.itemView.findViewById(R.id.item_explorer_order_search_icon)
    )

    override fun M_(): Int = R.layout.item_create_order_search
}
