/*
 * Maps OrderRouter requests onto calls to the injected router: a step opens one of two count
 * screens depending on the current order's city, an address opens the record screen, and back
 * calls router.c.
 */
package com.redmadrobot.app.navigation.city

import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.geo.isExplorer
import f.a.a.f_2

class CityNavigator(private val router: f_2, cityHolder: MapController) : OrderRouter {

    /**
     * Evaluated once at construction, so the step screen choice follows the city the order had at
     * that moment.
     */
    private val isMoscowCity = cityHolder.currentOrder.city.isExplorer()

    override fun navigateToStep(id: Int) {
        if (isMoscowCity) {
            router.e(Screens.OrderScreens.OrderRouteScreens.OrderRouteCountScreen(id))
        } else {
            router.e(Screens.OrderScreens.OrderCountScreen(id))
        }
    }

    override fun navigateToAddress(id: Int) {
        router.e(Screens.OrderScreens.OrderRecordScreen(id))
    }

    override fun navigateBack() {
        router.c()
    }
}
