/*
 * Screen contract that AuthPhonePresenter calls for the phone, errors, the retry dialog and the
 * auth-type choice.
 */
package com.redmadrobot.app.presentation.auth.view

import com.redmadrobot.app.presentation.base.view.MessageView

interface AuthPhoneView : MessageView {
    fun showLoading()
    fun showPhone(phone: String?)
    fun showPhoneError(message: String?)
    fun showSmsError(message: String?)
    fun showRetryDialog()
    fun onConfirmGeoposition()
    fun hideError()
    fun hideProgress()
    fun showAuthTypeChoice()
}
