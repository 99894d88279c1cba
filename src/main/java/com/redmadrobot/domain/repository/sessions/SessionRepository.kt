/*
 * A session contract keyed by either a CityConfig or a string id. It mixes synchronous reads and
 * writes of a PaymentMethod status with Rx-based loads of sessions and their items.
 */
package com.redmadrobot.domain.repository.sessions

import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Работа с сессиями
 */
interface SessionRepository {

    fun getSession(city: CityConfig): PaymentMethod?

    fun loadSessions(): Single<List<CityConfig>>

    /**
     * The result is nullable, so callers must handle a missing id.
     */
    fun findSessionId(id: String): Int?

    fun saveSession(city: CityConfig, status: PaymentMethod)

    fun updateSessionStatus(id: String, version: Int)

    /**
     * Returns a Maybe, so it can complete empty without emitting a CityUrl.
     */
    fun findSessionDetails(city: CityConfig): Maybe<CityUrl>

    fun loadSessionItems(id: String): Single<List<Service>>

    val sessions: List<CityConfig>

}
