/*
 * Picks the screen shown under the splash through splashRouter. A normal start passes whether the
 * activity is being recreated. A launch carrying a non-blank URI first releases the app component
 * and then passes false; any push message is tracked before that.
 */
package com.redmadrobot.app.presentation.core.presenter

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.core.dialog.CoreView
import com.redmadrobot.app.screens.Screens
import f.a.a.f_2

/**
 * Презентор сплеша.
 */
class SplashPresenter(
    private val splashRouter: f_2
) : BasePresenter<CoreView>() {

    fun handleLaunch(uriStr: String?, pushMessage: String?) {
        pushMessage?.let {
            analyticsEventSender.trackPushMessage(it)
        }
        if (!uriStr.isNullOrBlank()) {
            AppDependencies.getComponent().appComponent.release()
            splashRouter.a(Screens.FlagScreen(false))
        }
    }

    fun openNextScreen(isRecreating: Boolean) {
        splashRouter.a(Screens.FlagScreen(isRecreating))
    }
}
