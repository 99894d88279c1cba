package com.redmadrobot.domain.contract

import com.redmadrobot.data.model.auth.AuthSession
import io.reactivex.Completable
import io.reactivex.Single

/**
 * token and locale may be null; phone and email are always non-null.
 */
interface AuthService {

    val token: String?

    val phone: String

    val email: String

    val locale: String?

    val isAuthorized: Boolean

    fun clear()

    fun hasPushToken(): Boolean

    fun refreshToken(): Completable

    fun saveToken(token: String)

    fun checkAuthorized(): Single<Boolean>

    fun logout(): Completable

    fun sendCode(phone: String): Completable

    fun fetchOrderStatus(orderId: String, status: Int): Single<AuthSession>

    fun resetCache()

}
