/*
 * Gives Animator.AnimatorListener empty start, cancel and repeat handlers, so subclasses implement
 * only onAnimationEnd.
 */
package com.redmadrobot.fade

import android.animation.Animator

abstract class AnimatorListenerBase : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
