package com.redmadrobot.app.presentation.checkout.address.location

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

/**
 * Map screens of the favourite-address flow.
 */
interface MapView2 : OrderEditView
