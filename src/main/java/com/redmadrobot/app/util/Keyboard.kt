/*
 * Shows and hides the soft keyboard and fakes taps on views. Delayed work is posted to a shared
 * Handler, so hideKeyboard can drop any pending tap or cursor move before it runs.
 */
package com.redmadrobot.app.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Built when this file is first loaded, on that thread's Looper. Every delayed tap and cursor move
 * goes through this one handler.
 */
private val mainHandler = Handler()

private val View.inputMethodManager: InputMethodManager
    get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun simulateTap(view: View) {
    fun tap() {
        view.dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0
        ))
        view.dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP, 0.0F, 0.0f, 0
        ))
    }

    // The tap is a down followed by an up at the view's top-left corner, delivered 100 ms later.
    mainHandler.postDelayed({ tap() }, 100)
}

fun tapEditText(editText: EditText) {
    simulateTap(editText)
    // Both posts use the same 100 ms delay. The cursor move is queued second, so it runs after the
    // simulated tap.
    mainHandler.postDelayed({ moveCursorToEnd(editText) }, 100)
}

fun focusAndShowKeyboard(view: View) {
    view.requestFocus()
    view.inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

fun hideKeyboard(view: View) {
    // Clears every pending callback on the shared handler, so a queued tap or cursor move will not
    // reopen the keyboard.
    mainHandler.removeCallbacksAndMessages(null)
    view.inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboardFrom(activity: Activity?) {
    activity?.currentFocus?.let { hideKeyboard(it) }
}

fun hideKeyboardThen(activity: Activity?, action: () -> Unit) {
    activity?.currentFocus?.let { hideKeyboard(it) }
    // A fresh Handler is used, so hideKeyboard does not cancel this action. The action runs after
    // 100 ms even when there is no activity or focused view.
    Handler().postDelayed({ action() }, 100)
}

fun moveCursorToEnd(editText: EditText) {
    editText.setSelection(editText.text.length)
}

fun EditText.showKeyboard() {
    requestFocus()
    setSelection(text.length)
    // Unlike focusAndShowKeyboard, this also puts the cursor at the end and asks with
    // SHOW_IMPLICIT instead of SHOW_FORCED.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
