package com.redmadrobot.app.extensions

import android.content.Context
import com.redmadrobot.b.e.order.OrderStatus
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

/**
 * Возвращает текст для отображения статуса заказа. Также отображает предзаказ и время ожидания в такси
 *
 * @param context - контекст для получения строковых ресурсов
 * @param preOrderTime - время предзаказа
 * @param driverWaitTime - время ожидания
 * @param waitTooLong - долгое ожидание машины
 *
 * @return текст для отображения статуса заказа
 * для остальных статусов возвращается null
 */
fun OrderStatus.getName(
        context: Context,
        preOrderTime: DateTime?,
        driverWaitTime: Int?,
        waitTooLong: Boolean,
) = when (this) {
    // Null when no pre-order time is given, as for the statuses not listed.
    OrderStatus.STATUS_PRE_ORDER -> preOrderTime?.toDate()?.getDateForPreOrder(context)
    OrderStatus.STATUS_FIND_CAR -> {
        context.getString(
            when (waitTooLong) {
                true -> R.string.order_status_find_car_wait_too_long
                false -> R.string.order_status_find_car
            }
        )
    }
    OrderStatus.STATUS_CAR_RIDE -> {
        // The wait time goes into the ride text only when known. Otherwise the plain text is used.
        driverWaitTime?.let {
            context.getString(R.string.order_status_car_ride_wait_time, it)
        } ?: context.getString(R.string.order_status_car_ride)
    }
    OrderStatus.STATUS_CAR_WAIT -> context.getString(R.string.order_status_car_wait)
    OrderStatus.STATUS_CLIENT_IN_CAR -> context.getString(R.string.order_status_client_in_car)
    OrderStatus.STATUS_ORDER_FINISHED -> context.getString(R.string.order_status_order_finished)
    else -> null
}
