/*
 * Forwards the flow screen's close and about clicks to the injected router, passing a new
 * AboutMainScreen on the about click.
 */
package com.redmadrobot.app.presentation.flow

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.screen.view.ScreenView
import com.redmadrobot.app.screens.Screens
import f.a.a.f_2

class FlowPresenter(private val router: f_2) : BasePresenter<ScreenView>() {

    fun onCloseClicked() {
        router.c()
    }

    fun onAboutClicked() {
        router.e(Screens.AboutScreens.AboutMainScreen())
    }
}
