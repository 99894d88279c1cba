/*
 * Saves, clears, reads and loads a FastenSession; only save declares IOException, and loadSession
 * may return null.
 */
package com.redmadrobot.domain.settings

import com.redmadrobot.model.fasten.FastenSession
import java.io.IOException

interface FileStore {
    @Throws(IOException::class)
    fun save(session: FastenSession)

    fun clear()

    fun readBytes(): ByteArray

    fun loadSession(): FastenSession?
}
