/*
 * Implements PublicPlaceItemFactory by turning each Place2 into an ExplorerSearchItem built with
 * the PublicPlaceIconFactory given here.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item

import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.analytics.maps.address.Place2

class ExplorerItemFactory(private val iconFactory: PublicPlaceIconFactory): PublicPlaceItemFactory {

    override fun createItem(publicPlace: Place2): PublicPlaceItem =
        ExplorerSearchItem(publicPlace, iconFactory)
}
