/*
 * Implements PublicPlaceItemFactory by wrapping each Place2 in a new CreateOrderSearchItem, and
 * every item gets the single PublicPlaceIconFactory given to the constructor.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item

import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.analytics.maps.address.Place2

class CreateOrderItemFactory(private val publicPlaceItemIconFactory: PublicPlaceIconFactory): PublicPlaceItemFactory {

    override fun createItem(publicPlace: Place2): PublicPlaceItem =
        CreateOrderSearchItem(publicPlace, publicPlaceItemIconFactory)
}
