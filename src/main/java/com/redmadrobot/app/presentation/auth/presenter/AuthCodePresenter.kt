/*
 * Runs the code-entry step: it keeps the phone from the previous step, counts down before a new
 * code may be requested, resends the code and submits the typed one through authCodeInteractor.
 * onPhoneEntered must come first, since both requests read the stored phone. Each request hides
 * loading in both outcomes and reports its result to the interactor. Every subscription, the
 * countdown included, is registered with addDisposable.
 */
package com.redmadrobot.app.presentation.auth.presenter

import com.redmadrobot.app.presentation.auth.view.AuthCodeView
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.detail.DetailView
import com.redmadrobot.domain.exception.CantSendSmsServerException
import com.redmadrobot.domain.exception.IncorrectCodeServerException
import com.redmadrobot.domain.exception.IncorrectPhoneServerException
import com.redmadrobot.domain.order.OrderSnapshot
import f.a.a.f_2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import ru.rutaxi.vezet.R

class AuthCodePresenter(
        private val authCodeInteractor: DetailView,
        private val router: f_2
) : BasePresenter<AuthCodeView>() {

    /** Телефон вводимый пользователем */
    private var phone: String = ""
    /** По повтору или нет */
    private var isRepeat: Boolean = false

    /**
     * Сохраняем данные из предыдущего окна,
     * инициализируем интерфейс
     * @param phone телефон клиенты
     * @param isRepeat писать код еще раз или впервые
     */
    fun onPhoneEntered(phone: String, isRepeat: Boolean) {
        this.phone = phone
        this.isRepeat = isRepeat
        view.showPhone(phone)
        startTimer()
    }

    /** Попросить код еще раз */
    fun requestCode() {
        view.showLoading()
        val disposable = authCodeInteractor.requestCode(phone)
                .ioToMain()
                .subscribe({
                    view.hideLoading()
                    // Only a successful resend restarts the countdown.
                    startTimer()
                    authCodeInteractor.setRequestState(true)
                }, {
                    view.hideLoading()
                    // Known SMS and phone server errors show their message in the view; anything
                    // else goes to the base presenter's handleError.
                    when(it) {
                        is CantSendSmsServerException -> view.showSmsError(it.message)
                        is IncorrectPhoneServerException -> view.showPhoneError(it.message)
                        else -> handleError(it)
                    }
                    authCodeInteractor.setRequestState(false)
                })
        addDisposable(disposable)
    }

    /**
     * Ввести код юзер
     * @param code код
     */
    fun confirmCode(code: String) {
        view.showLoading()
        // The code must parse as an Int; if toInt throws, no request is made.
        val disposable = authCodeInteractor.setCode(phone, code.toInt())
                .ioToMain()
                .subscribe({
                    view.hideLoading()
                    // On success the interactor is reset before router.a, and it is told the code
                    // state only afterwards.
                    authCodeInteractor.reset()
                    router.a(Screens.AuthScreens.AuthCodeScreen(OrderSnapshot(true, null)))
                    authCodeInteractor.updateCodeState(true, phone, isRepeat)
                }, {
                    view.hideLoading()
                    authCodeInteractor.updateCodeState(false, phone, isRepeat)
                    // An incorrect code both marks the input as wrong and shows the invalid-code
                    // snack.
                    when(it) {
                        is IncorrectCodeServerException -> {
                            view.showIncorrectCode()
                            view.showError(R.string.auth_code_invalid_code_snack)
                        }
                        else -> handleError(it)
                    }
                })
        addDisposable(disposable)
    }

    fun disposeAll() {
        authCodeInteractor.release()
    }

    private fun startTimer() {
        view.hideRepeatButton()
        // Ticks come at 0 to 30 s; take(31) keeps 31 of them and map turns 0..30 into 30..0, so
        // the view shows 30 first and 0 last, and then completion calls onConfirmGeoposition.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(30 + 1)
                .map { 30 - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showCountdown(it) }, ErrorIgnorer, { view.onConfirmGeoposition() })
        addDisposable(disposable)
    }

    /**
     * Passed as onError so that a timer error is dropped rather than sent to RxJava's global error
     * handler.
     */
    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // do nothing
        }
    }
}
