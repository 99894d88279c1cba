/*
 * Presenter bound to ExitView whose factory-button click opens the settings screen through the
 * router; the handler is open, so subclasses such as ExitPresenter can route the same click
 * elsewhere.
 */
package com.redmadrobot.app.presentation.factories

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.auth.ExitView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.navigation.NavigationRouter

open class NavigationPresenter(
    private val router: NavigationRouter
) : BasePresenter<ExitView>() {

    open fun onFactoryButtonClick() {
        router.showScreen(Screens.SettingsScreen())
    }
}
