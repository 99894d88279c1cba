package com.redmadrobot.app.presentation.checkout.address.location

/**
 * Map screen that saves the picked point as a favourite address.
 */
interface AddressLocationView : MapView2
