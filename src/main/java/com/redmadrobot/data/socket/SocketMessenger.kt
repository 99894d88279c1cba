/*
 * Sends typed request messages over the JSON socket and returns the matching typed response.
 * sendRequest builds a message with a fresh random sequenceId, waits until the socket is open,
 * writes the message once as JSON, and pairs that with the stream of responses observed for the
 * same sequenceId and response type. The whole exchange fails with a timeout if 30 seconds pass
 * without an item.
 */
package com.redmadrobot.data.socket

import com.google.gson.Gson
import com.redmadrobot.data.api.UserScoped
import com.redmadrobot.data.entity.socket.SocketEventType
import com.redmadrobot.data.entity.socket.SocketMessage
import com.redmadrobot.data.entity.socket.SocketRequestMessageType
import com.redmadrobot.data.entity.socket.SocketResponseMessageType
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Параметризованные методы сообщений
 *
 */
class SocketMessenger(headerProvider: UserScoped,
        private val gson: Gson) : JsonSocket(headerProvider, gson) {

    companion object {
        // Время ожидания ответа на запрос, мс
        private const val REQUEST_TIMEOUT_DELAY = 30000L
        // Период проверки открытия сокета, мс
        private const val CONNECTION_CHECK_DELAY = 6000L
    }

    override fun <T : Any> sendRequest(msg: Any, type: SocketRequestMessageType, responseMessageType: SocketResponseMessageType, clazz: KClass<T>): Observable<T> {
        return sendAndAwaitResponse(clazz, buildMessage(msg, type), responseMessageType)
                .timeout(REQUEST_TIMEOUT_DELAY, TimeUnit.MILLISECONDS)
    }

    private fun <T : Any> sendAndAwaitResponse(clazz: KClass<T>, message: SocketMessage, type: SocketResponseMessageType): Observable<T> {
        val sequenceIdObservable = awaitSequenceId(message)
        val responseObservable = observe(clazz, message.sequenceId!!, type)

        // combineLatest emits nothing until the write has happened; after that every response for
        // this sequenceId is passed through, and the sequenceId value itself is dropped.
        return Observable.combineLatest(sequenceIdObservable, responseObservable,
                BiFunction<String, T, T> { _, response -> response })
    }

    // Отправляет сообщение, как только сокет открыт, и возвращает его sequenceId
    private fun awaitSequenceId(message: SocketMessage): Observable<String> {
        // Polls isOpen right away and then every 6 seconds, so an already open socket gets the
        // message without waiting for an OPEN event.
        val sequenceIdOnOpenObservable = Observable.interval(0, CONNECTION_CHECK_DELAY,
                TimeUnit.MILLISECONDS, Schedulers.computation())
                .filter { isOpen() }
                .take(1)
                .map { message }
        val sequenceIdOnConnectObservable = observeEvent(SocketEventType.OPEN).filter { isOpen() }.take(1).map { message }

        // ambArray keeps only the source that emits first and disposes the other, and each source
        // takes one item, so the message is written exactly once.
        return Observable
                .ambArray<SocketMessage>(sequenceIdOnOpenObservable, sequenceIdOnConnectObservable)
                .doOnNext { writeJson(it) }
                .map { it.sequenceId }
    }

    private fun isOpen(): Boolean {
        return isConnected()
    }

    private fun writeJson(message: SocketMessage) {
        val json = gson.toJson(message)
        sendMessage(json)
    }

    private fun buildMessage(payload: Any, type: SocketRequestMessageType): SocketMessage {
        val message = SocketMessage()
        message.type = type
        message.sequenceId = UUID.randomUUID().toString()
        // A token goes in the token field, and any other payload goes in data.
        if (payload is TokenMessage) {
            message.token = payload.token
        } else {
            message.data = payload
        }
        return message
    }

}
