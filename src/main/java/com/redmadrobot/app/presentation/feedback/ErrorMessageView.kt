package com.redmadrobot.app.presentation.feedback

/**
 * Adds the user's name and show or hide loading calls to the base message view.
 */
interface ErrorMessageView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun fillUserName(userName: String)
    fun showLoading()
    fun hideLoading()
}
