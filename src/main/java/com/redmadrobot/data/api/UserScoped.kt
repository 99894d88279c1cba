package com.redmadrobot.data.api

/**
 * What the socket needs of the signed-in rider: the headers of its handshake.
 */
interface UserScoped {
    fun headers(): Map<String, String>
}
