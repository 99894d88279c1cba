/*
 * View helpers that attach an input mask to an EditText, fill an OrderRouteView from a point list,
 * block text selection, apply styles and margins, and render a view into a bitmap.
 */
package com.redmadrobot.app.util

import android.graphics.Bitmap
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * One listener serves as both focus listener and text watcher, replacing any focus listener
 * already set; the value callback is wrapped only when given, and the hint shows the mask
 * placeholder only if showHint is set.
 */
fun EditText.addMask(mask: String, showHint: Boolean, onValueChanged: ((Boolean, String) -> Unit)?) {
    MaskedTextChangedListener(mask, true, this, null,
            if (onValueChanged != null) object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                    onValueChanged.invoke(maskFilled, extractedValue)
                }
            } else null).also {
        onFocusChangeListener = it
        addTextChangedListener(it)
        hint = if (showHint) it.placeholder() else ""
    }
}

fun OrderRouteView.defaultInit(points: List<FullInfoPoint>, onAddFavoriteClick: (FullInfoPoint) -> Unit, hourly: Boolean, fromFavorite: Boolean = false) {
    // The first point is the start and the rest is the tail, so p0, p1, p2 gives tail p1, p2.
    // fromFavorite inverts the third setRoute argument, and setIsHourly gets true only when hourly
    // is set and the list holds exactly one point.
    setRoute(points.getOrNull(0), tailPoints(points), !fromFavorite)
    setOnFavoriteButtonClick(onAddFavoriteClick)
    setIsHourly(hourly && points.size == 1)
}

/**
 * Same as defaultInit, but the third setRoute argument is always false.
 */
fun OrderRouteView.fastenInit(points: List<FullInfoPoint>, onAddFavoriteClick: (FullInfoPoint) -> Unit, hourly: Boolean) {
    setRoute(points.getOrNull(0), tailPoints(points), false)
    setOnFavoriteButtonClick(onAddFavoriteClick)
    setIsHourly(hourly && points.size == 1)
}

/**
 * Returns null, not an empty list, for zero or one point.
 */
fun tailPoints(points: List<FullInfoPoint>): List<FullInfoPoint>? = if (points.size > 1) points.drop(1) else null

fun TextView.disableCopyPaste() {
    // Returning false from onCreateActionMode stops the selection action mode, so no copy or paste
    // menu appears; long clicks and selection are turned off as well.
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    isLongClickable = false
    setTextIsSelectable(false)
}

fun TextView.setStyle(@StyleRes style: Int) {
    // Below API 23 only the Context overload of setTextAppearance exists.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        setTextAppearance(context, style)
    } else {
        setTextAppearance(style)
    }
}

/**
 * A null argument keeps the current margin, and views without MarginLayoutParams are left
 * untouched. The params are reassigned so the change takes effect.
 */
fun View.setMargins(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.setMargins(
            start ?: layoutParams.marginStart,
            top ?: layoutParams.topMargin,
            end ?: layoutParams.marginEnd,
            bottom ?: layoutParams.bottomMargin
    )
    layoutParams?.let {
        this.layoutParams = layoutParams
    }
}

fun View.getDrawingCacheBitmap(): Bitmap{
    // The layout params are replaced with wrap_content, and measure(0, 0) passes UNSPECIFIED
    // specs. The view is therefore sized by its content before it is laid out and cached.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    measure(0, 0)
    layout(0, 0, measuredWidth, measuredHeight)
    buildDrawingCache()
    return drawingCache
}

/**
 * These use the view's own coordinates and integer division, so a width of 101 gives 50.
 */
fun View.centerX() = width / 2
fun View.centerY() = height / 2
