/*
 * Screens each socket message string. It parses the message as a SocketResponse and re-reads its
 * data as an NWSocketError. A sltTokenExpired code, matched ignoring case, becomes a
 * SocketTokenExpiredException error; every other message passes through unchanged.
 */
package com.redmadrobot.data.util

import com.google.gson.Gson
import com.redmadrobot.data.entity.socket.NWSocketError
import com.redmadrobot.data.entity.socket.SocketResponse
import com.redmadrobot.domain.exception.SocketTokenExpiredException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.lang.reflect.Type

class SocketResponseTransformer(
    private val gson: Gson
) : ObservableTransformer<String, String> {

    override fun apply(upstream: Observable<String>): ObservableSource<String> =
        upstream.flatMap(::resolveResponse)

    private fun resolveResponse(data: String): Observable<String> =
        gson.fromJson<SocketResponse<Any?>>(data, SocketResponse::class.java as Type)?.run {
            val socketError = extractError()
            return@run socketError?.run {
                when {
                    errorCode.equals("authentication.sltTokenExpired", ignoreCase = true) -> SocketTokenExpiredException(errorDesc,
                        errorCode).let { Observable.error<String>(it) }
                    else -> Observable.just(data)
                }
            } ?: Observable.just(data)
        } ?: Observable.just(data)

    private fun SocketResponse<Any?>.extractError(): NWSocketError? =
        gson.fromJson(gson.toJson(data), NWSocketError::class.java)
}
