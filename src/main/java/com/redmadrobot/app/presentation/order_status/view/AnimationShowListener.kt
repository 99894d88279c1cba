/*
 * Makes the wrapped view visible through setVisible(true) as the animator starts, so a fade-in
 * from zero alpha is drawn from its first frame.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.animation.Animator
import android.view.View
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.setVisible

class AnimationShowListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.setVisible(true)
    }
}
