package com.redmadrobot.app.presentation.checkout.address.location

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

/**
 * Map screen for picking a favourite address, with a loading state, as AddressLocationViewState replays it.
 */
interface AddressLocationView : OrderEditView {
    fun showLoading()
    fun hideLoading()
}
