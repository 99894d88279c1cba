/*
 * Serializable route data; the companion shares one EMPTY instance with null parts and zero
 * distance, and getEmpty() returns that same instance.
 */
package com.redmadrobot.model.route

import java.io.Serializable

/**
 * Сведения о маршруте.
 */
class Route(val span: Span?,
            val endpoints: Endpoints?,
            private val distance: Float) : Serializable {

    companion object {

        val EMPTY = Route(null, null, 0f)

        fun getEmpty() = EMPTY
    }
}
