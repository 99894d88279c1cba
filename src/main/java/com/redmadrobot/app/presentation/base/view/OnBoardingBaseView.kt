/*
 * Subclasses supply the collapse step, the controls animation and optionally a resize animation;
 * show() and hide() run them through one stored animator. Each call cancels whatever is running
 * before starting its own, so quick show and hide calls never fight over alpha. isShowing changes
 * at the call, not when the animation ends.
 */
package com.redmadrobot.app.presentation.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.redmadrobot.app.util.fadeIn
import com.redmadrobot.app.util.fadeOut
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible

/**
 * A coach mark: hidden until shown, then it slides in by [totalMargin] and fades in collapsed,
 * resizes to its full form and shows its controls; hiding fades it out and makes it gone.
 */
abstract class OnBoardingBaseView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    private var actionListener: (() -> Unit)? = null
    private var hideListener: (() -> Unit)? = null
    /**
     * Holds the running show sequence or hide fade so the next call can cancel it.
     */
    private var animator: Animator? = null

    protected val action: (() -> Unit)? get() = actionListener
    protected val onHide: (() -> Unit)? get() = hideListener

    protected var imageResource: Int = 0
    protected var text: CharSequence = ""
    protected var totalMargin: Int = 0

    var isShowing: Boolean = false
        private set

    fun setAction(action: () -> Unit) {
        actionListener = action
    }

    fun setOnHide(onHide: () -> Unit) {
        hideListener = onHide
    }

    open fun setupViews() {
        makeGone()
    }

    open fun collapse() {
        hideControls()
    }

    abstract fun createControlsShowAnimator(): ObjectAnimator

    /**
     * The default is a zero-length no-op, so the sequence goes straight from appearing to the
     * controls.
     */
    open fun createResizeAnimator(): Animator = ValueAnimator.ofInt(0, 0).setDuration(0L)

    abstract fun hideControls()

    fun show(withDelay: Boolean) {
        animator?.cancel()
        isShowing = true
        // Collapsing hides the controls first, so the controls animator reveals them at the end.
        collapse()
        alpha = 0f
        // The view starts totalMargin pixels lower and slides up while fading in; with totalMargin
        // 40, translationY goes from 40 to 0 over 300 ms.
        translationY = totalMargin.toFloat()
        makeVisible()
        val appear = AnimatorSet().apply {
            playTogether(fadeIn(this@OnBoardingBaseView, 300L), ObjectAnimator.ofFloat(this@OnBoardingBaseView, View.TRANSLATION_Y, totalMargin.toFloat(), 0f).setDuration(300L))
        }
        animator = AnimatorSet().apply {
            playSequentially(appear, createResizeAnimator(), createControlsShowAnimator())
            if (withDelay) startDelay = 500L
            start()
        }
    }

    fun hide() {
        animator?.cancel()
        isShowing = false
        animator = fadeOut(this, 300L).apply {
            addListener(object : AnimatorListenerAdapter() {
                // Cancelling also ends the animation, so a hide interrupted by show() still makes
                // the view gone, just before show() makes it visible again.
                override fun onAnimationEnd(animation: Animator?) {
                    makeGone()
                }
            })
            start()
        }
    }
}
