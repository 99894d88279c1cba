/*
 * Turns BaseSocket's events into typed RxJava streams of parsed JSON messages. Every event goes
 * into one PublishSubject, and each subscription first calls connect, so observing a stream opens
 * the socket. Text messages pass through SocketResponseTransformer and are parsed by Gson as
 * SocketResponse<T> for the caller's class. They are then filtered by response message type and
 * unwrapped to their data. One overload also keeps only messages whose sequence id matches the
 * caller's.
 */
package com.redmadrobot.data.socket

import android.text.TextUtils

import com.google.gson.Gson
import com.redmadrobot.data.api.UserScoped
import com.redmadrobot.data.entity.socket.SocketEvent
import com.redmadrobot.data.entity.socket.SocketEventType
import com.redmadrobot.data.entity.socket.SocketResponse
import com.redmadrobot.data.entity.socket.SocketResponseMessageType
import com.redmadrobot.data.util.SocketResponseTransformer

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.reflect.KClass

abstract class JsonSocket
constructor(headerProvider: UserScoped, private val gson: Gson) : BaseSocket(headerProvider) {
    // PublishSubject does not replay, so a subscriber misses any event, OPEN included, that was
    // emitted before it subscribed.
    private val socketEventSubject = PublishSubject.create<SocketEvent>()

    override fun onEvent(event: SocketEvent) = socketEventSubject.onNext(event)

    // Subscribing to the socket's events opens it.
    private fun events(): Observable<SocketEvent> = socketEventSubject.doOnSubscribe { connect() }

    // Each message is parsed twice here: once untyped to compare sequence ids, then again as
    // SocketResponse<T>. An empty sequenceId matches no message, so the stream then emits nothing.
    open fun <T : Any> observe(clazz: KClass<T>, sequenceId: String, type: SocketResponseMessageType): Observable<T> =
            events()
                    .filter(this::isMessageEvent)
                    .map(SocketEvent::message)
                    .filter { isSequenceMatch(it, sequenceId) }
                    .compose(SocketResponseTransformer(gson))
                    .map { parseResponse(it, clazz) }
                    .filter { it.type == type }
                    .map { it.data }

    // Every message of the given type reaches every subscriber whatever its sequence id, and each
    // subscriber parses it separately.
    override fun <T : Any> observe(clazz: KClass<T>, type: SocketResponseMessageType): Observable<T> =
            events()
                    .filter(this::isMessageEvent)
                    .map(SocketEvent::message)
                    .compose(SocketResponseTransformer(gson))
                    .map { parseResponse(it, clazz) }
                    .filter { it.type == type }
                    .map { it.data }

    // RxJava 2 carries no null values, so the event type itself is passed on.
    open fun observeEvent(type: SocketEventType): Observable<SocketEventType> = events()
            .map(SocketEvent::type)
            .filter { it == type }

    private fun isMessageEvent(event: SocketEvent) = SocketEventType.MESSAGE == event.type

    // Compares without regard to case; returns false for an empty sequenceId or for JSON that Gson
    // reads as null. Malformed JSON throws instead, which ends the stream with an error.
    private fun isSequenceMatch(jsonString: String, sequenceId: String): Boolean {
        val response = gson.fromJson<SocketResponse<*>>(jsonString, SocketResponse::class.java as Type)
        return !TextUtils.isEmpty(sequenceId) && response != null && sequenceId.equals(response.sequenceId, ignoreCase = true)
    }

    // The built SocketResponse<T> type makes Gson deserialize data into clazz instead of generic
    // maps.
    private fun <T : Any> parseResponse(json: String, clazz: KClass<T>): SocketResponse<T> {
        val type = createType(clazz)
        return gson.fromJson(json, type)
    }

    // Builds the SocketResponse<T> type so Gson can parse the generic payload
    private fun <T : Any> createType(clazz: KClass<T>): Type {
        // For clazz = Foo this describes SocketResponse<Foo>; the owner is null because the type
        // is treated as top-level.
        return object : ParameterizedType {
            override fun getRawType(): Type {
                return SocketResponse::class.java
            }

            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf<Type>(clazz.java)
            }

            override fun getOwnerType(): Type? {
                return null
            }
        }
    }
}
