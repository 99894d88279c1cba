package com.redmadrobot.app.presentation.create_order.dialogs

/**
 * Implemented by the parent fragment. Never called when the user cancels.
 */
interface ChangeCorpCardListener {
    /** Подтверждено намерение пользователя изменить корпоративную карту. */
    fun onChangeCorpCardConfirmed()
}
