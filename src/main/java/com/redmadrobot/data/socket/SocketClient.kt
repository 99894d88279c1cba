/*
 * Thin facade over an RxSocket that exposes only typed message observation and disconnecting,
 * passing each call straight through with no logic of its own.
 */
package com.redmadrobot.data.socket

import com.redmadrobot.data.entity.socket.SocketResponseMessageType

import io.reactivex.Observable

import kotlin.reflect.KClass

class SocketClient(private val rxSocket: RxSocket) {

    fun <T : Any> observe(clazz: KClass<T>, type: SocketResponseMessageType): Observable<T> {
        return rxSocket.observe(clazz, type)
    }

    fun disconnect() {
        rxSocket.disconnect()
    }
}
