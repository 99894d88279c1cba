/*
 * Backs the code-entry step. It requests and checks codes through AuthService, reports results to
 * AnalyticsTracker, and ends or restarts the flow through the AuthRouter. reset sends
 * AuthFinishedCommand and release sends AuthResetCommand; both take effect only while the state
 * machine is in PHONE_SET.
 */
package com.redmadrobot.domain.auth.interactor

import com.redmadrobot.domain.detail.DetailView
import com.redmadrobot.domain.auth.flow.AuthFinishedCommand
import com.redmadrobot.domain.auth.flow.AuthResetCommand
import com.redmadrobot.domain.auth.flow.AuthRouter
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.model.fasten.FastenSession
import io.reactivex.Completable
import io.reactivex.Single

class PhoneAuthInteractor(
        private val userHolder: AuthService,

        private val authRouter: AuthRouter,
        private val analyticsEventSender: AnalyticsTracker
) : DetailView {

    override fun setCode(phone: String, nonce: Int): Single<FastenSession> {
        return userHolder.fetchOrderStatus(phone, nonce)
    }

    override fun reset() {
        authRouter.execute(AuthFinishedCommand)
    }

    override fun requestCode(phone: String): Completable {
        return userHolder.sendCode(phone)
    }

    override fun release() {
        authRouter.execute(AuthResetCommand)
    }

    override fun updateCodeState(success: Boolean, phone: String, isWithoutPassword: Boolean) {
        analyticsEventSender.trackCodeEntered(success, phone, isWithoutPassword)
        // The entered-code event is always sent first; registration is reported only on success,
        // and only when locale is non-null.
        if (success) {
            userHolder.locale?.let { analyticsEventSender.trackUserRegistration(it) }
        }
    }

    override fun setRequestState(success: Boolean) {
        analyticsEventSender.trackCodeResend(success)
    }
}
