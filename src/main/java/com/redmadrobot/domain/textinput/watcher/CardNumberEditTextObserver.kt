package com.redmadrobot.domain.textinput.watcher

import android.text.Editable
import com.redmadrobot.domain.textinput.EditTextObserver

/**
 * Keeps a card number as groups of four digits split by spaces, e.g. "1234 5678 9012 3456", at
 * most 19 digits.
 */
class CardNumberEditTextObserver : EditTextObserver() {

    override fun afterTextChanged(s: Editable) {
        val formatted = s.filter { it.isDigit() }.take(19).chunked(4).joinToString(" ")
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
        }
    }
}
