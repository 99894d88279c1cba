/*
 * Runs a looping shimmer over two gradient views inside a frame layout. One AnimatorSet plays four
 * 700 ms linear fades in sequence, so one cycle lasts 2800 ms, and its end listener restarts it
 * unless the run was cancelled. reset cancels the loop and makes both gradients fully transparent.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.fadeIn
import com.redmadrobot.app.util.fadeOut
import kotlinx.android.synthetic.main.view_gradient_shimmer.view.*
import ru.rutaxi.vezet.R

class GradientShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The single set shared by setupAnimations, the restart listener and reset.
     */
    private val shimmerAnimator = AnimatorSet()

    init {
        // Inflation has to come before setupAnimations, because the animators target the inflated
        // child views.
        inflate(context, R.layout.view_gradient_shimmer, this)
        setupAnimations()
    }

    fun reset() {
        shimmerAnimator.cancel()
        view_gradient_shimmer_left.alpha = 0f
        view_gradient_shimmer_right.alpha = 0f
    }

    private fun setupAnimations() {
        val leftAppearanceAnimator = view_gradient_shimmer_left
            .fadeIn()
            .configureAnimator()

        val leftDisappearanceAnimator = view_gradient_shimmer_left
            .fadeOut()
            .configureAnimator()

        val rightAppearanceAnimator = view_gradient_shimmer_right
            .fadeIn()
            .configureAnimator()

        val rightDisappearanceAnimator = view_gradient_shimmer_right
            .fadeOut()
            .configureAnimator()

        // Left fades in, then right; then both fade out in the same order.
        shimmerAnimator.playSequentially(
            leftAppearanceAnimator,
            rightAppearanceAnimator,
            leftDisappearanceAnimator,
            rightDisappearanceAnimator
        )

        shimmerAnimator.addListener(object : AnimatorListenerAdapter() {
            // AnimatorSet calls onAnimationEnd right after onAnimationCancel, so without this flag
            // a cancel from reset would immediately start the loop again.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                // Cleared on every start so that a run started after a reset loops again.
                cancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // This is for the whole shimmer to start over
                if (!cancelled) shimmerAnimator.start()
            }
        })
    }

    /**
     * Gives each fade a linear 700 ms timing; four of them in sequence make the 2800 ms cycle.
     */
    private fun ObjectAnimator.configureAnimator() =
        apply {
            interpolator = LinearInterpolator()
            duration = 700L
        }
}
