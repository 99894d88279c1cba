/*
 * Reads a dimension attribute in pixels and falls back to a dimension resource, which is resolved
 * even when the attribute is set.
 */
package com.redmadrobot.core_ui.util

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.DimenRes
import androidx.annotation.StyleableRes

fun TypedArray.getDimenPx(
    @StyleableRes key: Int,
    @DimenRes defaultValue: Int,
    context: Context
): Int {
    return getDimensionPixelSize(key, context.resources.getDimensionPixelSize(defaultValue))
}
