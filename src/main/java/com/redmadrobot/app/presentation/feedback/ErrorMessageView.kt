package com.redmadrobot.app.presentation.feedback

/**
 * Adds a text message and show or hide loading calls to the base message view.
 */
interface ErrorMessageView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun fillUserName(message: String)
    fun showLoading()
    fun hideLoading()
}
