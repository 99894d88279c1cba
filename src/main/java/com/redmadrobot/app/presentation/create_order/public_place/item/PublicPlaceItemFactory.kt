/*
 * Turns a Place2 into a PublicPlaceItem, and each implementation decides the row subclass.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item

import com.redmadrobot.analytics.maps.address.Place2

interface PublicPlaceItemFactory {

    fun createItem(publicPlace: Place2): PublicPlaceItem
}
