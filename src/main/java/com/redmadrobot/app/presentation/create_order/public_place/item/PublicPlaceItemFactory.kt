package com.redmadrobot.app.presentation.create_order.public_place.item

import com.redmadrobot.core.model.place.Place

/**
 * Lets callers build list items without knowing which layout they use.
 */
interface PublicPlaceItemFactory {

    fun createItem(publicPlace: Place): PublicPlaceItem
}
