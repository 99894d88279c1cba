/*
 * Contract for a socket exposed as RxJava streams: sending a request and getting typed replies of
 * a given message type, observing pushed messages by type, and checking or closing the connection.
 */
package com.redmadrobot.data.socket

import com.redmadrobot.data.entity.socket.SocketRequestMessageType
import com.redmadrobot.data.entity.socket.SocketResponseMessageType

import io.reactivex.Observable

import kotlin.reflect.KClass

interface RxSocket {
    /**
     * Neither BaseSocket nor JsonSocket implements this, so concrete subclasses supply it.
     */
    fun <T : Any> sendRequest(
            request: Any,
            requestType: SocketRequestMessageType,
            responseType: SocketResponseMessageType,
            responseClass: KClass<T>): Observable<T>

    fun <T : Any> observe(clazz: KClass<T>, type: SocketResponseMessageType): Observable<T>

    fun isConnected(): Boolean

    fun disconnect()
}
