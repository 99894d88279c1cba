/*
 * Callback a parent fragment implements to learn that ByTimeConfirmDialog was confirmed.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

interface ByTimeConfirmListener {

    fun onConfirmed()
}
