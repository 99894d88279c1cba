package com.redmadrobot.app.presentation.create_order.public_place.item

import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.core.model.place.Place

/**
 * Builds CreateOrderSearchItem rows, sharing the given icon factory across all items created.
 */
class CreateOrderItemFactory(private val publicPlaceItemIconFactory: PublicPlaceIconFactory): PublicPlaceItemFactory {

    override fun createItem(publicPlace: Place): PublicPlaceItem =
        CreateOrderSearchItem(publicPlace, publicPlaceItemIconFactory)
}
