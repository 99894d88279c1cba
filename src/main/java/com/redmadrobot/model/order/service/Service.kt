/*
 * Serializable service entry where only id is required; the rest default to empty strings, zero
 * price and disabled.
 */
package com.redmadrobot.model.order.service

import java.io.Serializable

class Service(
        val id: String,
        val costId: String = "",
        val name: String = "",
        val price: Double = 0.0,
        val enabled: Boolean = false
) : Serializable {

    companion object {

        private val EMPTY = Service("", "", "", 0.0)
    }
}
