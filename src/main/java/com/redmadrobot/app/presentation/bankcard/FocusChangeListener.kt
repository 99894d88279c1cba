/*
 * Turns a (View, Boolean) function into a View.OnFocusChangeListener and forwards every focus
 * event to it unchanged.
 */
package com.redmadrobot.app.presentation.bankcard

import android.view.View

class FocusChangeListener(private val callback: (View, Boolean) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        callback(view, hasFocus)
    }
}
