/*
 * Holds one socket event: its type, a text message and an optional cause.
 */
package com.redmadrobot.data.entity.socket

class SocketEvent(val type: SocketEventType,
                           val message: String = "",
                           val error: Throwable? = null)
