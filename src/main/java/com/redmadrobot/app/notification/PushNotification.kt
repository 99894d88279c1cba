package com.redmadrobot.app.notification

import android.content.Context
import ru.rutaxi.vezet.R

/**
 * Содержит данные с нотификации
 *
 * @param messageMap данные полученные с сервера
 */
class PushNotification(
    messageMap: Map<String, String>,
    context: Context
) {
    /**
     * Идентификатор drawable, используемый в notification bar.
     * Android использует только альфа-канал для отрисовки.
     */
    val tinyIconRes: Int = R.drawable.ic_notification_small
    /**
     * Сообщение
     */
    val message: String? = messageMap["message"] ?: messageMap["a"]
    /**
     * Заголовок
     */
    val title: String? = (messageMap["title"] ?: messageMap["t"])
        .takeIf { it.isNullOrBlank().not() }
        ?: context.getString(R.string.app_name)

    /**
     * Идентификатор действия, к которой привязана notification
     */
    val actionId = messageMap["action_id"]

    /**
     * Идентификатор заказа
     */
    val orderId = messageMap["order_id"]

    /**
     * Идентификатор региона, в котором создается заказ
     */
    val regionId = messageMap["region_id"]

    /**
     * true, если сообщение не null, не пустое и не содержит "true"
     */
    val isValid: Boolean
        get() = message != null && message.isNotBlank() && !message.contains("true")

    /**
     * Declares no members; extensions on PushNotification.Companion can still target it.
     */
    companion object
}
