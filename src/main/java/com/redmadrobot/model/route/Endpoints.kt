package com.redmadrobot.model.route

import java.io.Serializable

/**
 * Начальная и конечная точка маршрута.
 */
class Endpoints : Serializable {

    /**
     * Either end may be null, so callers must handle a missing point.
     */
    val from: Identifier? = null
    val to: Identifier? = null
}
