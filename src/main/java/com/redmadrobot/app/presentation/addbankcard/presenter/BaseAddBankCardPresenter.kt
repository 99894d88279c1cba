/*
 * Loads the payment-page URL from a ProgressSource as soon as the presenter is built, and drives
 * an AddBankCardView through its loading, page and error states. The same load runs again whenever
 * disposeAll is called. getCompositeDisposable only forwards to interactor.notifyChanged.
 */
package com.redmadrobot.app.presentation.addbankcard.presenter

import com.redmadrobot.app.presentation.addbankcard.mvp.AddBankCardView
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import java.io.IOException
import java.net.SocketTimeoutException

abstract class BaseAddBankCardPresenter<VIEW : AddBankCardView> constructor(
        private val interactor: ProgressSource)
    : BasePresenter<VIEW>() {

    //region Initialization
    init {
        disposeAll()
    }
    //endregion

    //region Back press
    open fun getCompositeDisposable() {
        interactor.notifyChanged()
    }
    //endregion

    //region Methods
    fun disposeAll() {
        requestAddBankCard()
    }

    //region Private methods
    /**
     * Получить страничку добавления банковской карты
     */
    private fun requestAddBankCard() {
        view.showLoading()
        addDisposable(interactor
                .loadState()
                .ioToMain()
                .subscribe( {
                    // Loading is hidden on both the success and the error path before any page or
                    // error is shown.
                    view.hideLoading()
                    view.showPaymentPage(it)
                }, {
                    view.hideLoading()
                    // SocketTimeoutException extends IOException, so it must be checked first;
                    // reversed, a timeout would show the no-internet message instead of the
                    // generic error.
                    when (it) {
                        is ForbiddenAccessServerException -> view.showNeedAuthDialog()
                        is SocketTimeoutException -> view.showError()
                        is IOException -> view.showNoInternetError()
                        else -> view.showError()
                    }
                }))
    }
    //endregion

    //endregion
}
