/*
 * Wraps an nv-websocket-client WebSocket so that its lifecycle and text frames become SocketEvent
 * values handed to the subclass's onEvent. connect builds a fresh socket carrying the headers from
 * headerProvider and opens it in the background. disconnect closes an open socket with code 1000
 * and sets the manual flag, and sendMessage writes text only while the socket is open. The
 * webSocket field is the only state these calls share, and connect is synchronized so concurrent
 * callers cannot both create a socket.
 */
package com.redmadrobot.data.socket

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.data.api.UserScoped
import com.redmadrobot.data.entity.socket.SocketEvent
import com.redmadrobot.data.entity.socket.SocketEventType

import timber.log.Timber

abstract class BaseSocket
constructor(private val headerProvider: UserScoped) : RxSocket {
    private var webSocket: WebSocket? = null
    private var sessionId = ""
    private var manuallyDisconnected = false

    /**
     * Opens the socket at ApiEndpoints.socketUrl with the rider's headers, unless it is open or
     * opening already. Its events go to [onEvent].
     */
    @Synchronized
    internal fun connect() {
        // Any socket not CLOSING or CLOSED, such as one still CONNECTING or already OPEN, is kept,
        // so repeated calls start at most one connection; a closed socket is replaced by a new
        // one.
        if (webSocket?.let { it.state != WebSocketState.CLOSING && it.state != WebSocketState.CLOSED } == true) return
        manuallyDisconnected = false
        webSocket = WebSocketFactory().createSocket(ApiEndpoints.socketUrl).apply {
            // Headers are added before connecting so they are sent in the opening handshake.
            headerProvider.headers().forEach { (name, value) -> addHeader(name, value) }
            addListener(object : WebSocketAdapter() {
                override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) =
                    onEvent(SocketEvent(SocketEventType.OPEN))

                override fun onTextMessage(websocket: WebSocket?, text: String) {
                    Timber.tag("[Socket]").d("Receive: %s", text)
                    onEvent(SocketEvent(SocketEventType.MESSAGE, text))
                }

                // This fires for closes started by either side, so a CLOSE event does not tell who
                // ended the connection.
                override fun onDisconnected(
                    websocket: WebSocket?, serverCloseFrame: WebSocketFrame?,
                    clientCloseFrame: WebSocketFrame?, closedByServer: Boolean
                ) = onEvent(SocketEvent(SocketEventType.CLOSE))

                override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) =
                    onEvent(SocketEvent(SocketEventType.SOCKET_CONNECTION_FAILED, error = exception))
            })
            // Returns at once; the result arrives later through onConnected or onConnectError on
            // the library's own thread.
            connectAsynchronously()
        }
    }

    protected abstract fun onEvent(event: SocketEvent)

    // Only an open socket is closed; while it is still connecting this call does nothing and the
    // manual flag stays unchanged.
    override fun disconnect() {
        if (isConnected()) {
            webSocket?.disconnect(SOCKET_CLOSE_CODE_NORMAL, "Manual disconnect")
            manuallyDisconnected = true
        }
    }

    // False before the first connect and after a close, since it reflects only the library's open
    // state.
    override fun isConnected() = webSocket?.isOpen ?: false

    // Text sent while the socket is not open is dropped silently rather than queued.
    internal fun sendMessage(message: String) {
        if (isConnected()) {
            Timber.tag("[Socket]").d("Send: %s", message)
            webSocket?.sendText(message)
        }
    }

    companion object {
        /**
         * 1000 is the WebSocket normal-closure status code.
         */
        private const val SOCKET_CLOSE_CODE_NORMAL = 1000
    }
}
