/*
 * Builds a PublicPlacesPage for one tab, passing on the given places and listener together with
 * the single PublicPlaceItemFactory this factory holds.
 */
package com.redmadrobot.app.presentation.create_order.public_place.tabs

import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTab
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItemFactory

class PublicPlacePageFactory(private val publicPlaceItemFactory: PublicPlaceItemFactory) {

    /**
     * Each call constructs a new page, and nothing is cached, so asking twice for the same tab
     * yields two separate pages.
     */
    fun create(tab: PublicPlaceTab,
               places: List<Place2>,
               onItemWithIndexClickListener: (Place2, Int) -> Unit): PublicPlacesPage =
            PublicPlacesPage(
                    tab,
                    places,
                    publicPlaceItemFactory,
                    onItemWithIndexClickListener
            )

}
