/*
 * Adapts Animator.AnimatorListener to optional lambdas, so a caller passes handlers only for the
 * stages it cares about. A stage without a handler is ignored.
 */
package com.redmadrobot.app.animation

import android.animation.Animator

class AnimatorCallbacks(
    private val startAction: (() -> Unit)? = null,
    private val endAction: (() -> Unit)? = null,
    private val cancelAction: (() -> Unit)? = null,
    private val repeatAction: (() -> Unit)? = null
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        repeatAction?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelAction?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        startAction?.invoke()
    }
}
