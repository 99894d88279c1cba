/*
 * Callback that a parent fragment implements to retry a failed action.
 */
package com.redmadrobot.app.presentation.base_order.view

interface RetryListener {
    fun onRetry()
}
