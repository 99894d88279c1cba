/*
 * Implemented by SocketTokenRefresher, whose Completable ends once the server answers, or at once
 * when the socket is disconnected.
 */
package com.redmadrobot.data.socket

import io.reactivex.Completable

/**
 * Обновляет токен сокета
 */

interface TokenRefresher {

    fun refreshToken(token: String): Completable

}
