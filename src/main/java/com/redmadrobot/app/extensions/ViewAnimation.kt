package com.redmadrobot.app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.setStartPadding(startPadding: Int) = setPadding(startPadding, paddingTop, paddingRight, paddingBottom)

/**
 * Исчезновение [View] с возможностью задания время анимации и установки видимости/невидимости после анимации
 * @param animationDuration - время анимации
 * @param setGone - после анимации видимость View (GONE/INVISIBLE)
 */
fun View.disappear(animationDuration: Long, setGone: Int) {
    // Replaces any earlier listener on this view's animator. Visibility changes only when the fade
    // ends.
    animate().alpha(0f).setDuration(animationDuration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = setGone
        }
    })
}

/**
 * Возникновение [View] с возможностью задания время анимации
 * @param animationDuration - время анимации
 * @param visibility - видимость View после анимации
 */
fun View.appear(animationDuration: Long, visibility: Int) {
    // The view is shown while its alpha rises; the requested visibility is applied at the end.
    this.visibility = View.VISIBLE
    animate().alpha(1f).setDuration(animationDuration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            this@appear.visibility = visibility
        }
    })
}
