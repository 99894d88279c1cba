package com.redmadrobot.domain.textinput.watcher

import android.text.Editable
import com.redmadrobot.domain.textinput.EditTextObserver

/**
 * Keeps a card date as "MM/YY": four digits at most, the slash put in after the month.
 */
class CardDateEditTextObserver : EditTextObserver() {

    override fun afterTextChanged(s: Editable) {
        val digits = s.filter { it.isDigit() }.take(4).toString()
        val formatted = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
        }
    }
}
