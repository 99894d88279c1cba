/*
 * Formats order dates and times, luggage types and list letters into display strings taken from
 * app resources. When resources are unavailable, each resource-based formatter returns an empty
 * string. formatToPreOrderDate checks the date against today and tomorrow, then falls back to the
 * full date-time format.
 */
package com.redmadrobot.app.util

import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.isSameDay
import com.redmadrobot.b.e.order.LuggageType
import java.util.Locale
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

/**
 * Only the full date-time format passes this locale, so its month and day names do not follow the
 * device language. The time-only formats use Joda's default locale.
 */
val defaultLocale = Locale("ru", "RU")

fun DateTime.formatToOrderDateTime(): String {
    val resources = App.appContext.resources
    return resources?.let { toString(it.getString(R.string.order_date_time_format), defaultLocale) } ?: ""
}

fun DateTime.formatToPreOrderDate(omitDayName: Boolean, withoutTomorrow: Boolean): String {
    val now = DateTime.now()
    // The branches are checked in order. Today with omitDayName gives the time only. Today
    // otherwise gives the today string plus the prefixed time. Tomorrow gives the tomorrow string
    // plus the time, unless withoutTomorrow is set. Any other date gives the full date-time.
    return when {
        isSameDay(now) ->
            if (omitDayName) {
                formatToOrderTime(false)
            } else {
                "${App.appContext.resources?.getString(R.string.order_date_today)} ${formatToOrderTime(true)}"
            }
        isSameDay(now.plusDays(1)) && !withoutTomorrow ->
            "${App.appContext.resources?.getString(R.string.order_date_tomorrow)} ${formatToOrderTime(true)}"
        else -> formatToOrderDateTime()
    }
}

fun DateTime.formatToOrderTime(withPrefix: Boolean): String {
    val resources = App.appContext.resources
    return if (resources != null) {
        if (withPrefix) {
            toString(resources.getString(R.string.order_time_format_with_prefix))
        } else {
            toString(resources.getString(R.string.order_time_format))
        }
    } else ""
}

fun LuggageType.getStringName(): String {
    val resources = App.appContext.resources
    return resources?.let {
        // The when must name every LuggageType, so adding a constant without a string here will
        // not compile.
        when (this) {
            LuggageType.NO_LUGGAGE -> resources.getString(R.string.confirm_order_options_luggage_option0)
            LuggageType.TRUNK -> resources.getString(R.string.confirm_order_options_luggage_option1)
            LuggageType.TRUNK_AND_CABIN -> resources.getString(R.string.confirm_order_options_luggage_option2)
            LuggageType.WAGON -> resources.getString(R.string.confirm_order_options_luggage_option3)
            LuggageType.WAGON_AND_CABIN -> resources.getString(R.string.confirm_order_options_luggage_option4)
        }
    } ?: ""
}

fun getCyrillicLetter(index: Int): String {
    if (index !in 0..31) return ""
    // The Unicode range from А to Я holds 32 letters and leaves out Ё, so index 0 gives "А" and
    // index 31 gives "Я".
    val cyrillicLetters = ('А'..'Я').toList()

    return cyrillicLetters[index].toString()
}
