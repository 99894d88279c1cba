package com.redmadrobot.app.presentation.create_order.dialogs

/**
 * Implemented by the parent fragment. Never called when the user cancels.
 */
interface ChangeBankCardListener {
    /** Подтверждено намерение пользователя изменить привязанную карту. */
    fun onChangeBankCardConfirmed()
}
