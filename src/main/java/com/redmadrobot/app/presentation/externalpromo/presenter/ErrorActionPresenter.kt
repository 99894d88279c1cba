/*
 * Presenter with a single action that passes a PromoListScreen to the injected router's g call; it
 * keeps no state and starts no loading.
 */
package com.redmadrobot.app.presentation.externalpromo.presenter

import com.arellomobile.mvp.InjectViewState
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.favorites.list.FavoriteListScreen
import com.redmadrobot.app.screens.Screens
import f.a.a.f_2

@InjectViewState
class ErrorActionPresenter(private val router: f_2) : BasePresenter<FavoriteListScreen>() {

    fun openPromoList() {
        router.g(Screens.PromoScreens.PromoListScreen())
    }
}
