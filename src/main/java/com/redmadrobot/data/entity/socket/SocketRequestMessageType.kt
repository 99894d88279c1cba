/*
 * Gson writes each constant by its exact name, because none has @SerializedName.
 */
package com.redmadrobot.data.entity.socket

enum class SocketRequestMessageType {
    JWT_REFRESH_REQ
}
