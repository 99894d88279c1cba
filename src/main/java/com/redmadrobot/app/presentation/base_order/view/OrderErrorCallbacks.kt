/*
 * Actions the bank-card error dialogs report to a parent fragment that implements them.
 */
package com.redmadrobot.app.presentation.base_order.view

interface OrderErrorCallbacks {
    fun onCommonErrorClick()
    fun onCorpCardErrorClick()
    fun onAddCardAgainClick()
}
