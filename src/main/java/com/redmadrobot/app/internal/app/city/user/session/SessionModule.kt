/*
 * Provides the session scope's destroy manager, which releases the session holder, and its Router.
 * The Router is backed by an OrderFlowPresenter that receives the navigation router together with
 * the injected Action2 callback.
 */
package com.redmadrobot.app.internal.app.city.user.session

import com.redmadrobot.app.flow.favorites.OrderFlowPresenter
import com.redmadrobot.domain.favorites.routing.Router
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.presentation.callback.ComponentDestroyManager

class SessionModule {

    fun provideComponentDestroyManager(): ComponentDestroyManager = SessionDestroyManager()

    fun provideRouter(router: NavigationRouter, componentDestroyManager: Action2): Router =
        OrderFlowPresenter(router, componentDestroyManager)

}
