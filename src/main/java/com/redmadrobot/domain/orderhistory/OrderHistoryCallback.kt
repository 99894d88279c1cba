/*
 * Single-method listener that is told of a change through onChanged, with no data passed.
 */
package com.redmadrobot.domain.orderhistory

interface OrderHistoryCallback {
    fun onChanged()
}
