/*
 * Keeps the current FastenSession in memory, loads it from the file store, and replaces it from
 * network responses, saving each new session to the file store before exposing it. Code
 * confirmation builds a session from the phone and access token. Later credential lookups copy the
 * phone and token from the current session and add slt and llt from the response. clear drops the
 * session and stored user data, releases the app component and hands a LoginScreen to the router.
 */
package com.redmadrobot.app.internal

import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.api.PlainApiHolder
import com.redmadrobot.data.factories.CityApi
import com.redmadrobot.data.request.ConfirmCodeRequest
import com.redmadrobot.data.request.PhoneRequest
import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.entity.user.NWUser
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.repository.places.lookup.PlaceLookup
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.model.fasten.FastenSession
import com.redmadrobot.model.order.credentials.FastenCredentials
import f.a.a.f_2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

class AuthRepository(
        private val appApi: PlainApiHolder<CityApi>,
        private val persistentStorage: SettingsProvider,
        private val router: f_2,
        private val authorizeFastenRepository: PlaceLookup
) : AuthService {

    /**
     * Volatile so that a session written inside an Rx callback is visible to getters called from
     * other threads.
     */
    @Volatile
    private var user: FastenSession? = null
    @Volatile
    private var smsConfirmed: Boolean = false
    /**
     * Set to true only by resetCache and back to false only by clear; isAuthorized returns it.
     */
    private var sessionStarted: Boolean = false

    /**
     * The stored session is read at subscription time and replaces the in-memory one, even when it
     * is null; the Single emits whether one was found.
     */
    override fun checkAuthorized(): Single<Boolean> =
            Completable.fromAction { user = readStoredUser() }
                    .toSingle { user != null }

    /**
     * A missing data block counts as false, the same as an existing user.
     */
    override fun sendCode(phone: String): Completable =
            appApi.get().createCode(PhoneRequest(phone))
                    .doOnSuccess { smsConfirmed = it.data?.newUser == true }
                    .toCompletable()

    override fun clear() {
        user = null
        persistentStorage.getSettings().clearUserData()
        persistentStorage.getFileStore().clear()
        AppDependencies.getComponent().appComponent.release()
        router.a(Screens.AuthScreens.LoginScreen())
        sessionStarted = false
    }

    override fun getPhone(): String? = user?.fastenSlt

    override fun getToken(): String? = user?.token

    override fun isAuthorized(): Boolean = sessionStarted

    override fun hasPushToken(): Boolean = smsConfirmed

    override fun getLocale(): String? = user?.phone

    override fun getEmail(): String? = persistentStorage.getSettings().getUserName()

    /**
     * Credentials are fetched only when the current session has no slt value, which includes
     * having no session at all; otherwise this completes at once.
     */
    override fun logout(): Completable =
            if ((user?.fastenSlt ?: "").isEmpty()) {
                persistAuthResponse(authorizeFastenRepository.findPlaceByCoordinates(user))
            } else {
                Completable.complete()
            }

    override fun refreshToken(): Completable =
            persistAuthResponse(authorizeFastenRepository.findPlaceByName(user))

    private fun persistUser(session: FastenSession) {
        persistentStorage.getFileStore().save(session)
        user = session
    }

    private fun readStoredUser(): FastenSession? =
            persistentStorage.getFileStore().loadSession()

    /**
     * The phone used for the request becomes the session's phone, and the response must carry both
     * data and an access token.
     */
    override fun fetchOrderStatus(phone: String, code: Int): Single<FastenSession> =
            appApi.get()
                    .updateCode(ConfirmCodeRequest(phone, code))
                    .map(UserBodyExtractor)
                    .map { FastenSession(phone, it.accessToken.requireNotNull("access_token")) }
                    .doOnSuccess { persistUser(it) }

    /**
     * Phone and token are taken from the in-memory session at map time and passed through
     * requireNotNull, so this depends on a session already being loaded.
     */
    private fun persistAuthResponse(single: Single<FastenCredentials>): Completable =
            single.map {
                FastenSession(getLocale().requireNotNull("phone"), getToken().requireNotNull("access_token"), it.slt, it.llt)
            }
                    .doOnSuccess { persistUser(it) }.toCompletable()

    override fun resetCache() {
        sessionStarted = true
    }

    override fun saveToken(userName: String) {
        persistentStorage.getSettings().setUserName(userName)
    }

    /**
     * Used with Rx map to unwrap the response body, passing its data field through requireNotNull.
     */
    private object UserBodyExtractor : Function<DataResponse<NWUser>, NWUser> {
        override fun apply(response: DataResponse<NWUser>): NWUser {
            return response.data.requireNotNull("data")
        }
    }
}
