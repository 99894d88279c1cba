package com.redmadrobot.app.presentation.order_status.view

import android.animation.Animator
import android.view.View
import com.redmadrobot.app.util.SimpleAnimatorListener
import com.redmadrobot.app.util.setVisible

/**
 * Hides the view only when the animation ends, after a fade-out completes.
 */
class AnimationHideListener(private val view: View) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setVisible(false)
    }
}
