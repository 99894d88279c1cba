/*
 * Runs the phone-entry step: it tracks what the user types, asks for the auth type when the
 * interactor requires a choice, and sends the phone through authPhoneInteractor to get a code. On
 * success it calls router.e with the phone, the interactor's isNewUser answer and the chosen type.
 * On failure, known server errors reach the view and others go to handleError.
 */
package com.redmadrobot.app.presentation.auth.presenter

import com.redmadrobot.app.presentation.auth.view.AuthPhoneView
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.detail.DetailPresenter
import com.redmadrobot.domain.exception.CantSendSmsServerException
import com.redmadrobot.domain.exception.IncorrectPhoneServerException
import com.redmadrobot.domain.order.AuthCodeData
import com.redmadrobot.taxi.contact.CommunicationType
import f.a.a.f_2

class AuthPhonePresenter(
        private val authPhoneInteractor: DetailPresenter,
        private val router: f_2
) : BasePresenter<AuthPhoneView>() {

    /**
     * Set by onPhoneChanged only for display; requestCode sends enteredPhone instead.
     */
    private var phone: String? = null
    private var enteredPhone = ""

    fun onPhoneChanged(phone: String?) {
        this.phone = phone
        phone?.let { view.showPhone(phone) }
    }

    fun requestCode(authType: CommunicationType) {
        // The type is stored only when a choice is required; authType is still passed on in
        // AuthCodeData either way.
        if (authPhoneInteractor.isAuthTypeChoiceRequired()) {
            authPhoneInteractor.setAuthType(authType)
        }
        // Copied into a local so the success callback builds AuthCodeData from the phone that was
        // actually sent, even if enteredPhone changes meanwhile.
        val phone = enteredPhone
        view.showLoading()
        val disposable = authPhoneInteractor.setPhone(phone)
                .ioToMain()
                .subscribe({
                    view.onConfirmGeoposition()
                    authPhoneInteractor.reset()
                    router.e(Screens.AuthScreens.AuthDataScreen(AuthCodeData(
                            phone = phone,
                            isNewUser = authPhoneInteractor.isNewUser(),
                            authType = authType
                    )))
                    authPhoneInteractor.setRequestState(true)
                }, {
                    view.onConfirmGeoposition()
                    authPhoneInteractor.setRequestState(false)
                    when(it) {
                        is CantSendSmsServerException -> view.showSmsError(it.message)
                        is IncorrectPhoneServerException -> view.showPhoneError(it.message)
                        else -> handleError(it)
                    }
                })
        addDisposable(disposable)
    }

    fun onRequestCodeClicked() {
        // Without a required choice this path requests the code by SMS.
        if (authPhoneInteractor.isAuthTypeChoiceRequired()) {
            view.showAuthTypeChoice()
        } else {
            requestCode(CommunicationType.SMS)
        }
    }

    fun onEnteredPhoneChanged(enteredPhone: String) {
        this.enteredPhone = enteredPhone
        // Any shown error is hidden as soon as the text changes.
        view.hideError()
    }

    /**
     * Resets the entered text, so a later requestCode sends an empty string until
     * onEnteredPhoneChanged runs again.
     */
    fun disposeAll() {
        enteredPhone = ""
        view.hideProgress()
    }

    fun onRequestFinished() {
        view.showRetryDialog()
    }

    fun goBack() {
        router.e(Screens.AuthScreens.TermsOfUseScreen())
    }
}
