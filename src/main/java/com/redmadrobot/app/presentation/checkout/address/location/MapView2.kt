package com.redmadrobot.app.presentation.checkout.address.location

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

/**
 * Map screens of the favourite-address flow: the map screen plus the loading calls their view
 * states carry.
 */
interface MapView2 : OrderEditView {

    fun showLoading()

    fun hideLoading()
}
