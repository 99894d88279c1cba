/*
 * Turns trip and pre-order times into short Russian display strings. Each formatter first checks
 * whether the moment falls today, yesterday or tomorrow with one of the isSameDay overloads. It
 * then picks a string resource and fills it with text from toFormattedString, which formats in the
 * ru_RU locale and the default time zone.
 */
package com.redmadrobot.app.extensions

import android.content.Context
import com.redmadrobot.app.App
import org.joda.time.DateTime
import ru.rutaxi.vezet.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Преобразует время прошедшей поездки в строку: 16 Января 18:01
 */
fun DateTime.toReadableFormat(): String =
        when {
            // The Date overload of isSameDay uses Calendar.getInstance, so today and yesterday are
            // judged in the default time zone.
            this.toDate().isSameDay(now()) -> {
                App.appContext.getString(R.string.history_item_date_today, this.toDate().toHHmmFormattedString())
            }
            // yesterdayDate sets this fresh Calendar to the current moment and steps back one
            // calendar day, so the receiver's earlier state is never used.
            this.toDate().isSameDay(Calendar.getInstance().yesterdayDate()) -> {
                App.appContext.getString(R.string.history_item_date_yesterday, this.toDate().toHHmmFormattedString())
            }
            else -> {
                App.appContext.getString(R.string.history_item_date_other, this.toDate().toddMMMFormattedString(), this.toDate().toHHmmFormattedString())
            }
        }

fun now(): Date {
    return Date()
}

fun Calendar.yesterdayDate(): Date {
    time = Date()
    add(Calendar.DATE, -1)
    return time
}

/**
 * Преобразует время прошедшей поездки в строку: 16 Января
 */
fun Date.toddMMMFormattedString(): String = toFormattedString("dd MMMM")

/**
 * Преобразует время поездки в строку: 18:01
 */
fun Date.toHHmmFormattedString(): String = toFormattedString("HH:mm")

/**
 * Форматируем время, дату и месяц для отображения в карточке заказа.
 * @param context Контекст вызывающего экрана, для получения строковых ресурсов заполнения времени.
 */
fun Date.getDateForPreOrder(context: Context) = run {
    val dateToSet = DateTime(this)

    val datePart = when {
        dateToSet.isSameDay(DateTime.now()) -> ""
        dateToSet.isSameDay(DateTime.now().plusDays(1)) -> context.getString(R.string.order_date_tomorrow)
        else -> {
            val dayMonth = toFormattedString("d MMMM")
            // оставляем число и первые три буквы месяца
            val start = dayMonth.indexOf(" ") + 4
            // For "16 января" the space is at index 2, so start is 6 and the kept text is "16
            // янв", which gives "16 янв."; for "5 января" it gives "5 янв.".
            val finish = dayMonth.substring(0, start)
            "$finish."
        }
    }

    val timePart = toHHmmFormattedString()

    when {
        // An empty date part means the pre-order is for today, so only the time is shown.
        datePart.isBlank() -> context.getString(R.string.time_pre_order, timePart)
        else -> context.getString(R.string.date_and_time_pre_order, datePart, timePart)
    }
}

fun Date.toFormattedString(pattern: String = "HH:mm", locale: Locale = Locale("ru", "RU")): String {
    val simpleDateFormat = SimpleDateFormat(pattern, locale)
    return simpleDateFormat.format(this.time)
}

fun Date.isSameDay(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = this
    val calendar2 = Calendar.getInstance()
    calendar2.time = date
    return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
            calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
}

fun DateTime.isSameDay(other: DateTime) = dayOfYear() == other.dayOfYear() && year() == other.year()
