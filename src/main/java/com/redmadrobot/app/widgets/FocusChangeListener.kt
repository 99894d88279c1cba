package com.redmadrobot.app.widgets

import android.view.View

/**
 * Calls action only on gaining focus; losing focus does nothing.
 */
internal class FocusChangeListener(val action: () -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
       if (hasFocus) { action() }
    }
}
