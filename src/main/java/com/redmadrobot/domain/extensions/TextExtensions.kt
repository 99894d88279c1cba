/*
 * Provides UI text helpers: bolding search words, capitalizing the first character, and reading
 * field text with blank input treated as absent.
 */
package com.redmadrobot.domain.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.EditText

fun String.findAndMakeBold(textToSpan: String): SpannableString {

    val allWordsToMakeBold = textToSpan.split(" ", ignoreCase = true)
    val spannableString = SpannableString(this)

    // Only the first case-insensitive match of each space-separated word is bolded, and a word
    // that is not found is skipped; for example, "ma st" on "Main Street" bolds "Ma" and "St".
    allWordsToMakeBold.forEach { nextWordToHighlight ->

        val startIndexOfHighlight: Int = this.indexOf(nextWordToHighlight, ignoreCase = true)
        val endIndexOfHighlight = startIndexOfHighlight + nextWordToHighlight.length

        if (startIndexOfHighlight > -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexOfHighlight,
                endIndexOfHighlight,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }
    return spannableString
}

fun String.capitalizeFirstLetter(): String {
    return if (this.isNotEmpty())
        "${this[0].toUpperCase()}${this.subSequence(1, this.length)}"
    else this
}

/**
 * Blank text yields an empty string; otherwise the text fills the format resource's argument.
 */
fun EditText.getTextAsInfo(formatResId: Int): String =
    text.toString().takeIf { it.isNotBlank() }?.let { context.getString(formatResId, it) }
        .orEmpty()

fun EditText.getTextOrNullIfBlank() = text.toString().takeIf { it.isNotBlank() }
