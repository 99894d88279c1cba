package com.redmadrobot.app.presentation.create_order.dialogs

import com.redmadrobot.domain.order.model.PickupTime
import org.joda.time.DateTime

/**
 * Слушатель диалога выбора времени подачи
 */
internal interface DateTimeSelectionListener {
    /**
     * Вызывается при выборе времени подачи
     * @param dateTime Выбранная дата и время
     * @param pickupTime Выбранное время подачи
     */
    fun onDateTimeSelected(dateTime: DateTime?, pickupTime: PickupTime)
}
