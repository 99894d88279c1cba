package com.redmadrobot.app.presentation.checkout

import androidx.annotation.StringRes
import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * View of the screen that edits one favourite address (the members FormPresenter carries).
 */
interface AddFavoriteFragmentView : MessageView {

    fun setTitle(title: String)

    fun setName(name: String)

    fun setAddress(address: String)

    fun setEnter(text: String)

    fun showLoading()

    fun hideLoading()

    fun hideInputKeyboard()

    fun setButtonText(@StringRes textRes: Int)
}
