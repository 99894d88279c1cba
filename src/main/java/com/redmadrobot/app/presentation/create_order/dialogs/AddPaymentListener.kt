package com.redmadrobot.app.presentation.create_order.dialogs

/**
 * Implemented by the parent fragment hosting AddPaymentDialog.
 */
interface AddPaymentListener {
    /** Выбрана корпоративная карта. */
    fun onAddCorpCardClicked()

    /** Выбрана банковская карта. */
    fun onAddBankCardClicked()
}
