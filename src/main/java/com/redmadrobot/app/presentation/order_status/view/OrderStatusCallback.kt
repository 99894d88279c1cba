/*
 * Declares the single callback for reporting that something was confirmed.
 */
package com.redmadrobot.app.presentation.order_status.view

interface OrderStatusCallback {
    fun onConfirmed()
}
