/*
 * String helpers that apply input masks, format car numbers with a fallback to the raw input, and
 * wrap numeric text in a confirmation string.
 */
package com.redmadrobot.app.util

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import ru.rutaxi.vezet.R
import java.util.Locale

/**
 * The caret is placed at the end of the string, and complete is passed to Mask.apply unchanged.
 */
internal fun String.formatByMask(mask: String, complete: Boolean = false): String {
    val format = Mask(mask).apply(CaretString(this, length), complete)
    return format.formattedText.string
}

internal fun String.convertToEditable(): Editable {
    return SpannableStringBuilder(this)
}

fun formatCarNumber(context: Context, carNumber: String): String {
    fun isSameLengthIgnoringSpaces(carNumber: String, formattedCarNumber: String): Boolean {
        val numberWithoutSpaces = carNumber.replace(" ", "")
        val formattedWithoutSpaces = formattedCarNumber.replace(" ", "")

        return numberWithoutSpaces.length == formattedWithoutSpaces.length
    }

    val formattedCarNumberWithoutCase = carNumber.formatByMask(context.getString(R.string.car_number_mask))
    val formattedUpperCaseCarNumber = formattedCarNumberWithoutCase.toUpperCase(Locale.getDefault())

    // If the mask dropped or added non-space characters, the masked form no longer matches the
    // input, so the original string is returned as it came.
    return if (isSameLengthIgnoringSpaces(carNumber, formattedUpperCaseCarNumber)) {
        formattedUpperCaseCarNumber
    } else {
        carNumber
    }
}

/**
 * Null gives an empty string, "42" gives the confirmation resource formatted with 42, and
 * non-integer text such as "4a" is returned unchanged.
 */
fun numericConfirmText(context: Context, text: String?): String {
    return if (text == null) {
        ""
    } else text.toIntOrNull()?.let {
        context.resources.getString(R.string.ab_confirm_enter_numeric, it)
    } ?: text
}
