/*
 * Turns each AddressPresenter call into exactly one Router.navigate call with a matching Route,
 * and keeps no state beyond the router. showAddress wraps the point in a new ShowAddress on every
 * call. showHome and close pass the ShowHome and Dismiss singletons, so repeated calls send the
 * same instances.
 */
package com.redmadrobot.domain.favorites.impl

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.favorites.AddressPresenter
import com.redmadrobot.domain.favorites.routing.Dismiss
import com.redmadrobot.domain.favorites.routing.Router
import com.redmadrobot.domain.favorites.routing.ShowAddress
import com.redmadrobot.domain.favorites.routing.ShowHome

class AddressPresenterImpl(private val router: Router) : AddressPresenter {

    override fun showAddress(address: FullInfoPoint) {
        router.navigate(ShowAddress(address))
    }

    override fun showHome() {
        router.navigate(ShowHome)
    }

    override fun close() {
        router.navigate(Dismiss)
    }

}
