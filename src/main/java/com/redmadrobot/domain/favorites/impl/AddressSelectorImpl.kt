/*
 * Routes calls like AddressPresenterImpl does but has no showHome. Each call becomes one
 * Router.navigate, with the point wrapped in a fresh ShowAddress and close sent as the Dismiss
 * singleton.
 */
package com.redmadrobot.domain.favorites.impl

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.favorites.AddressSelector
import com.redmadrobot.domain.favorites.routing.Dismiss
import com.redmadrobot.domain.favorites.routing.Router
import com.redmadrobot.domain.favorites.routing.ShowAddress

class AddressSelectorImpl(private val router: Router) : AddressSelector {

    override fun showAddress(address: FullInfoPoint) {
        router.navigate(ShowAddress(address))
    }

    override fun close() {
        router.navigate(Dismiss)
    }

}
