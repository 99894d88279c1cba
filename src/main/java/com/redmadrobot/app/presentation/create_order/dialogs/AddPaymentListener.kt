package com.redmadrobot.app.presentation.create_order.dialogs

/**
 * Implemented by the parent fragment hosting AddPaymentDialog.
 */
interface AddPaymentListener {
    /** Выбрана корпоративная карта. */
    fun onCorpCardSelected()

    /** Выбрана банковская карта. */
    fun onBankCardSelected()
}
