package com.redmadrobot.app.internal.app

import com.redmadrobot.domain.navigation.NavigationRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class NavigationHolder {
    /**
     * A single Cicerone, so router, localRouter and customRouter all return the same NavigationRouter.
     */
    private val cicerone = Cicerone.create(NavigationRouter())

    val navigatorHolder: NavigatorHolder
        get() = cicerone.navigatorHolder

    val router: NavigationRouter
        get() = cicerone.router

    val localRouter: NavigationRouter
        get() = cicerone.router

    val customRouter: NavigationRouter
        get() = cicerone.router
}
