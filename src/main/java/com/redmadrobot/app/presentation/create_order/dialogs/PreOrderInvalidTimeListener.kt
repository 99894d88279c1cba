package com.redmadrobot.app.presentation.create_order.dialogs

/**
 * Implemented by the parent fragment of PreOrderInvalidTimeDialog. The cancel button never calls
 * it.
 */
interface PreOrderInvalidTimeListener {

    /**
     * Вызывается, когда необходимо изменить время поездки
     */
    fun onChangeTimeRequested()
}
