/*
 * Backs the phone-entry step. It sends the code request for a phone through AuthService, reports
 * screen and choice events to AnalyticsTracker, and answers two flags from AuthService and
 * SettingsStore. Its only link to the flow is reset, which pushes PhoneEnteredCommand into the
 * AuthRouter.
 */
package com.redmadrobot.domain.auth.interactor

import com.redmadrobot.domain.detail.DetailPresenter
import com.redmadrobot.domain.auth.flow.AuthRouter
import com.redmadrobot.domain.auth.flow.PhoneEnteredCommand
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.taxi.contact.CommunicationType
import io.reactivex.Completable

class AuthSessionInteractor(
    private val userHolder: AuthService,
    private val authRouter: AuthRouter,
    private val analyticsEventSender: AnalyticsTracker,
    private val remoteConfigRepository: SettingsStore
) : DetailPresenter {

    /**
     * The phone-screen event fires once per instance, at construction.
     */
    init {
        analyticsEventSender.trackPhoneScreen()
    }

    override fun setPhone(phone: String): Completable {
        return userHolder.sendCode(phone)
    }

    /**
     * From DEFAULT this moves the state machine to PHONE_SET; in PHONE_SET or FINISHED nothing
     * changes.
     */
    override fun reset() {
        authRouter.execute(PhoneEnteredCommand)
    }

    override fun setRequestState(isChecked: Boolean) {
        analyticsEventSender.trackPhoneEntered(isChecked)
    }

    override fun setAuthType(authType: CommunicationType) {
        analyticsEventSender.trackTypeKodSelected(authType)
    }

    override fun isNewUser(): Boolean {
        return userHolder.hasPushToken()
    }

    override fun isAuthTypeChoiceRequired(): Boolean {
        return remoteConfigRepository.isWifiOnly
    }
}
