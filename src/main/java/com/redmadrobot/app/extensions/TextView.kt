package com.redmadrobot.app.extensions

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Устанавливает drawable слева с учетом его размеров
 */
fun TextView.setLeftDrawable(@DrawableRes resId: Int) {
    // The drawable keeps its own size. The top, right and bottom drawables are cleared.
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), null, null, null)
}
