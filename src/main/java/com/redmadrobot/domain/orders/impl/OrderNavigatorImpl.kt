/*
 * Implements OrderNavigator: going back exits the Router, and the Currency is read from the
 * current order held by MapController.
 */
package com.redmadrobot.domain.orders.impl

import com.redmadrobot.geo.Currency
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.orders.OrderNavigator
import navigation.router.core.Router

class OrderNavigatorImpl(
    private val cityHolder: MapController,
    private val router: Router
) : OrderNavigator {

    override fun goBack() {
        // Keeps no local state, so going back depends entirely on the Router's stack.
        router.exit()
    }

    /**
     * Currency comes from the current city at call time.
     */
    override fun getCityInfo(): Currency = cityHolder.currentOrder.currency

}
