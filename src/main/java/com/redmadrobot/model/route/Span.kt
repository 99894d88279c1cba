package com.redmadrobot.model.route

import java.io.Serializable

/**
 * Временные данные об отрезке.
 */
class Span : Serializable {

    /** Метка времени об отправлении */
    val start: Long? = null

    /** Метка времени о прибытии */
    val end: Long? = null
}
