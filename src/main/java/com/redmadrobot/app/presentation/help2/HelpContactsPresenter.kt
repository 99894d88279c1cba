/*
 * Holds no view logic; getCompositeDisposable only asks NavigationRouter to show
 * ProfileEditScreen, and no subscriptions are registered here.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback.EmptyView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.navigation.NavigationRouter
import javax.inject.Inject

class HelpContactsPresenter @Inject constructor(private val router: NavigationRouter)
        : BasePresenter<EmptyView>() {

    fun getCompositeDisposable() {
        router.showScreen(Screens.InfoScreens.ProfileEditScreen())
    }

}
