/*
 * Converts between dp and pixels using the application context's display metrics, and formats
 * numbers, time and bit flags into simple values. The dp and pixel helpers throw when resources or
 * metrics are unavailable. The pixel-to-dp helper returns 0 for 0 without touching resources.
 */
package com.redmadrobot.app.util

import android.util.DisplayMetrics
import com.redmadrobot.app.App
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

private val preciseFormat = DecimalFormat("#0.000", DecimalFormatSymbols(Locale.US))
private val twoDecimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
private val integerFormat = DecimalFormat("#0", DecimalFormatSymbols(Locale.US))
private val shortFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

fun dpToPx(dp: Int): Int {
    val displayMetrics = App.appContext.resources?.displayMetrics
    if (displayMetrics != null) {
        // Density is the screen's dpi divided by 160. For example, 480 dpi gives 3.0, so 5 dp
        // becomes 15 px; with 420 dpi, 5 dp is 13.125, which rounds to 13.
        val density = displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        return (dp * density).roundToInt()
    }
    throw IllegalStateException("Can't access display metrics")
}

fun floatDpToPx(dp: Float): Int {
    val displayMetrics = App.appContext.resources?.displayMetrics
    if (displayMetrics != null) {
        val density = displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // Unlike dpToPx, this truncates: 2.5 dp at 420 dpi is 6.5625 and becomes 6.
        return (dp * density).toInt()
    }
    throw IllegalStateException("Can't access display metrics")
}

fun absoluteValue(value: Double): Double {
    return Math.abs(value)
}

fun pxToDp(px: Int): Int {
    if (px == 0) {
        return 0
    }
    val metrics = App.appContext.resources?.displayMetrics
    // Divides by the float density and truncates, so 10 px at density 2.625 is about 3.81 and
    // becomes 3.
    return if (metrics != null) {
        (px / metrics.density).toInt()
    } else{
        throw IllegalArgumentException("Metrics is null")
    }
}

fun currentTimeMillisInt(): Int {
    val now = Date()
    return now.time.toInt()
}

/**
 * Formats the value with two fraction digits unless it is whole, using '.' as the decimal separator.
 *
 * @param value number to format
 */
fun formatDecimal(value: Double): String {
    val format = NumberFormat.getInstance()
    format.isGroupingUsed = false

    // 12.5 gives "12.50" and 3.0 gives "3". Thousands are not grouped.
    if (value % 1 != 0.0) {
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
    }
    return format.format(value).replace(",", ".")
}

fun secondsToMinutes(seconds: Long): String {
    // Rounds half up: 90 s becomes 1.5, which rounds to "2", and 89 s becomes "1".
    return (seconds * 1f / 60).roundToInt().toString()
}

/**
 * Named infix functions bind tighter than ==, so this tests that every bit of flag is set. For
 * example, 6 hasFlag 4 is true, 6 hasFlag 5 is false, and any value hasFlag 0 is true.
 */
infix fun Int.hasFlag(flag: Int) = this and flag == flag
