package com.redmadrobot.app.internal.app

import com.redmadrobot.domain.navigation.NavigationRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class NavigationHolder {
    /**
     * A single Cicerone, so router, localRouter and customRouter all return the same CustomRouter.
     */
    private val cicerone = Cicerone.create(NavigationRouter())

    val navigatorHolder: NavigatorHolder
        get() = cicerone.navigatorHolder

    val router: Router
        get() = cicerone.router

    val localRouter: Router
        get() = cicerone.router

    val customRouter: NavigationRouter
        get() = cicerone.router
}
