/*
 * Hides the wrapped view through setVisible(false) when the animator ends, so a fade-out leaves it
 * hidden rather than only transparent at zero alpha.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.animation.Animator
import android.view.View
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.setVisible

class AnimationHideListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setVisible(false)
    }
}
