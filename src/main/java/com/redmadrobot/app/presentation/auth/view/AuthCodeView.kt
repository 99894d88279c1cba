/*
 * Screen contract that AuthCodePresenter calls to show the phone, countdown, loading and errors.
 */
package com.redmadrobot.app.presentation.auth.view

import com.redmadrobot.app.presentation.base.view.MessageView

interface AuthCodeView : MessageView {
    fun hideRepeatButton()
    fun showPhone(phone: String)
    /**
     * Gets the remaining seconds, from 30 down to 0.
     */
    fun showCountdown(sec: Long)
    fun showPhoneError(message: String?)
    fun showSmsError(message: String?)
    fun showIncorrectCode()
    fun onConfirmGeoposition()
    fun showLoading()
    fun hideLoading()
}
