package com.redmadrobot.app.widgets.datetime_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * One wheel of pickup times from the range's start to its end in five-minute steps, each labelled
 * with its day and time. Dates outside the range are moved to its nearest end.
 */
class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var slots: List<Date> = listOf(Date())
    private val labelFormat = SimpleDateFormat("EEE d MMM, HH:mm", Locale("ru", "RU"))

    init {
        wrapSelectorWheel = false
    }

    val date: Date
        get() = slots[value]

    fun setDateRange(minDate: Date, maxDate: Date) {
        val step = TimeUnit.MINUTES.toMillis(STEP_MINUTES)
        slots = generateSequence(minDate.time) { it + step }.takeWhile { it <= maxDate.time }.map { Date(it) }.toList()
            .ifEmpty { listOf(minDate) }
        displayedValues = null
        minValue = 0
        maxValue = slots.size - 1
        displayedValues = slots.map { labelFormat.format(it) }.toTypedArray()
    }

    fun setDefaultDate(date: Date) = select(date)

    fun setDate(date: DateTime) = select(date.toDate())

    fun selectDate(calendar: Calendar) = select(calendar.time)

    fun updateCalendar(calendar: Calendar) = select(calendar.time)

    private fun select(date: Date) {
        value = slots.indexOfLast { !it.after(date) }.coerceAtLeast(0)
    }

    private companion object {
        const val STEP_MINUTES = 5L
    }
}
