/*
 * Adapts an Animation's single-listener API to optional lambdas: each callback runs its lambda
 * when one is given and otherwise does nothing. Calling it replaces any listener set before.
 */
package com.redmadrobot.app.extensions

import android.view.animation.Animation

fun Animation.setAnimationListener(
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null,
    repeatAction: (() -> Unit)? = null
) {
    setAnimationListener(object : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {
            repeatAction?.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            endAction?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            startAction?.invoke()
        }
    })
}
