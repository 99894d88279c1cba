/*
 * Base presenter that holds four injected collaborators, gathers Rx subscriptions in one lazily
 * created CompositeDisposable and turns errors into view messages. Subclasses register
 * subscriptions through addDisposable or the addTo extension, and the override of e() disposes
 * them all after calling the superclass. handleError logs the error with the current order id,
 * then picks one view call by exception type.
 */
package com.redmadrobot.app.presentation.base.presenter

import com.app.registry.g_2
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.ErrorReporter
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.SocketTimeoutException
import ru.rutaxi.vezet.R

open class BasePresenter<T : MessageView> : g_2<T>() {

    /**
     * All four are lateinit and must be assigned before handleError runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSettings : AuthService
    lateinit var analyticsEventSender : AnalyticsTracker
    lateinit var cityHolder : MapController
    lateinit var backendErrorDelegate : ErrorReporter

    private val compositeDisposable by lazy { createCompositeDisposable() }

    // The presenter's view state, under both forms the subclasses call it by.
    protected val view: T
        get() = c()

    protected fun view(): T = c()

    // Called when the presenter is destroyed
    override fun e() {
        LeakWatcher.watch(this)
        super.e()
        // If nothing was ever added, this first access creates the composite only to dispose it;
        // once disposed, CompositeDisposable disposes anything later passed to addDisposable at
        // once.
        disposeAll()
    }

    private fun disposeAll() {
        compositeDisposable.dispose()
    }

    fun handleError(throwable: Throwable) {
        backendErrorDelegate.logError(throwable, cityHolder.getCurrentOrder().id)
        Timber.tag("ProcessingError").w(throwable)
        when (throwable) {
            is ForbiddenAccessServerException -> {
                c().showNeedAuthDialog()
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is a subclass of IOException, so this branch must come
                // before the IOException one, or a timeout would show the no-internet message.
                c().showError(R.string.default_error_message)
            }
            is IOException -> {
                c().showError(R.string.no_internet_error_message)
            }
            else -> {
                c().showError(R.string.default_error_message)
            }
        }
    }

    fun addDisposable(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    /** The same, called on the subscription. */
    protected fun Disposable.addTo(): Disposable = addDisposable(this)

    private fun createCompositeDisposable() = CompositeDisposable()

}
