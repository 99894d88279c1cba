package com.redmadrobot.app.presentation.create_order.dialogs

/**
 * Implemented by the parent fragment of DeleteOrderPointDialog. position is the value passed to
 * newInstance.
 */
interface DeleteOrderPointListener {

    /**
     * Вызывается, когда точка была удалена
     *
     * @param position позиция точки
     */
    fun onOrderPointDeleted(position: Int)
}
