package com.redmadrobot.app.plural

import android.content.Context
import androidx.annotation.ArrayRes
import kotlin.math.abs

object PluralFormatter {

    /**
     * arrayRes needs at least three forms. [0] is for values ending in 1, [1] for 2–4, and [2] for
     * 0, 5–9 and 11–19. So 21 → [0], 23 → [1], 112 → [2], 0 → [2]. Negative values use their
     * absolute value.
     */
    fun formatPlural(context: Context, @ArrayRes arrayRes: Int, value: Int, omitNumber: Boolean = false): String {
        var pos = 2 // Default is array[2] for plural
        val absValue = abs(value) // absolute positive to determine array position
        if (absValue > 0) {
            when (val lastTwoDigits = absValue % 100) { // get last two digits
                in 11..19 -> { // if digits are teen and between 11 and 19
                    pos = 2 // array[2] for plural
                }
                else -> { // if not teen, get determine position by last digits
                    when (lastTwoDigits % 10) {
                        0, in 5..9 -> pos = 2 // array[2] for plural
                        1 -> pos = 0 // array[0] for singular
                        else -> pos = 1 // array[1] for between singular and plural
                    }
                }
            }
        }
        val plural = context.resources.getStringArray(arrayRes)[pos] // pick the form at the determined position

        return if (omitNumber) {
            plural // return only a plural string
        } else {
            "$value $plural" // return a key value and plural string
        }
    }
}
