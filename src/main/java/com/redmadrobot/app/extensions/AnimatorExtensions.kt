/*
 * Registers optional start, end, cancel and repeat lambdas on an Animator by adding an
 * AnimatorCallbacks listener.
 */
package com.redmadrobot.app.extensions

import android.animation.Animator
import com.redmadrobot.app.animation.AnimatorCallbacks

fun Animator.addListener(
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null,
    repeatAction: (() -> Unit)? = null
) {
    addListener(AnimatorCallbacks(startAction, endAction, cancelAction, repeatAction))
}
