package com.redmadrobot.data.entity.socket

internal enum class SocketRequestMessageType {
    JWT_REFRESH_REQ
}
