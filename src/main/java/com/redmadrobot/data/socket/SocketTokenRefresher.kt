/*
 * Sends a refreshed token to the server as a JWT_REFRESH_REQ over the socket and completes on the
 * first JWT_REFRESH_RESP, whose content is ignored.
 */
package com.redmadrobot.data.socket

import com.redmadrobot.data.entity.socket.SocketRequestMessageType
import com.redmadrobot.data.entity.socket.SocketResponseMessageType
import io.reactivex.Completable

class SocketTokenRefresher(private val rxSocket: RxSocket) : TokenRefresher {

    override fun refreshToken(token: String): Completable {
        // With no connection nothing is sent, and the call completes at once.
        if (!rxSocket.isConnected()) {
            return Completable.complete()
        }
        val tokenMessage = TokenMessage(token)
        return Completable.fromObservable(
                rxSocket.sendRequest(tokenMessage,
                        SocketRequestMessageType.JWT_REFRESH_REQ,
                        SocketResponseMessageType.JWT_REFRESH_RESP,
                        Any::class).take(1)
        )
    }
}
