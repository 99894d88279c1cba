/*
 * Hands a fixed store page address to the attached UrlView when called, so the view can open it.
 */
package com.redmadrobot.app.presentation.binding

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.market.UrlView

class UpdatePresenter : BasePresenter<UrlView>() {

    private companion object {
        private const val UPDATE_URL = "https://play.google.com/store/apps/details?id=com.example.app"
    }

    fun getCompositeDisposable() {
        view.openMarketUrl(UPDATE_URL)
    }
}
