/*
 * Hides the soft keyboard at most once per scroll gesture. The first downward scroll step requests
 * focus on the list and hides the keyboard, and the flag is set again only when scrolling goes
 * idle.
 */
package com.redmadrobot.app.extensions

import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.util.hideKeyboard

/**
 * Прячет клавиатуру при скролле вниз
 */
fun RecyclerView.hideKeyboardOnScrollDown() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var canHideKeyboard: Boolean = true

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy > 0 means the content moved toward the end of the list.
            if (canHideKeyboard && dy > 0) {
                this@hideKeyboardOnScrollDown.requestFocus()
                hideKeyboard(this@hideKeyboardOnScrollDown)
                canHideKeyboard = false
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                canHideKeyboard = true
            }
        }
    })
}
