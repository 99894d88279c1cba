/*
 * Presenter callbacks: showPages takes the ordered public-place pages, and onPublicPlaceClick
 * relays a tapped place.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget

import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacesPage

interface AddressPagerView : MessageView {

    fun showPages(pages: List<PublicPlacesPage>)

    fun onPublicPlaceClick(publicPlace: Place2)

}
