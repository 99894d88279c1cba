/*
 * Gives the kinds of socket event that a SocketEvent can carry.
 */
package com.redmadrobot.data.entity.socket

enum class SocketEventType {
    OPEN, MESSAGE, CLOSE, FAIL, SOCKET_CONNECTION_FAILED
}
