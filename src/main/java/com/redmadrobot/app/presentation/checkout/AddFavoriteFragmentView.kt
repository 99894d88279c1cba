package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * Favourite address form, as its generated FormPresenter replays it.
 */
interface AddFavoriteFragmentView : MessageView {
    fun setTitle(title: String)
    fun setName(name: String)
    fun setAddress(address: String)
    fun setEnter(text: String)
    fun showLoading()
    fun hideLoading()
    fun hideInputKeyboard()
    fun setButtonText(textRes: Int)
}
