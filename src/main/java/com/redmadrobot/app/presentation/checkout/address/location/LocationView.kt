package com.redmadrobot.app.presentation.checkout.address.location

/**
 * Map screen that hands the picked point back to the favourite-address editor.
 */
interface LocationView : MapView2
