package com.redmadrobot.data.socket

import com.neovisionaries.ws.client.WebSocket
import com.redmadrobot.data.api.UserScoped

import timber.log.Timber

internal abstract class BaseSocket
constructor(private val headerProvider: UserScoped) : RxSocket {
    private var webSocket: WebSocket? = null
    private var sessionId = ""
    private var manuallyDisconnected = false

    // Only an open socket is closed, and manuallyDisconnected is set only then. On a closed socket
    // this does nothing.
    override fun disconnect() {
        if (isConnected()) {
            webSocket?.disconnect(SOCKET_CLOSE_CODE_NORMAL, "Manual disconnect")
            manuallyDisconnected = true
        }
    }

    override fun isConnected() = webSocket?.isOpen ?: false

    // Messages sent while disconnected are dropped, not queued.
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
