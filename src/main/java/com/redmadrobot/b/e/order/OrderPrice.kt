/*
 * Holds an integer amount and an optional discount that defaults to null.
 */
package com.redmadrobot.b.e.order

class OrderPrice(val amount: Int, val discount: Int? = null) {

    companion object {
        private val EMPTY = OrderPrice(0)
    }
}
