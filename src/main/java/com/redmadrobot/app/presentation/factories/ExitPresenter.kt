/*
 * Overrides only the factory-button action, so the click opens the login screen instead of the
 * settings screen that NavigationPresenter opens.
 */
package com.redmadrobot.app.presentation.factories

import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.navigation.NavigationRouter

class ExitPresenter(
    private val router: NavigationRouter
) : NavigationPresenter(router) {

    override fun onFactoryButtonClick() {
        router.showScreen(Screens.AuthScreens.LoginScreen())
    }
}
