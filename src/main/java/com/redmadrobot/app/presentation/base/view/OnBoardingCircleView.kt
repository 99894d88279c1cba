/*
 * Draws a stroked circle background and animates its appearance. Showing fades alpha in over 300
 * while a Rebound spring scales the view from 0 to 1. Hiding fades it out and then makes it gone.
 * Every show or hide first cancels the other animators and any pending delayed show, so the latest
 * call wins.
 */
package com.redmadrobot.app.presentation.base.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import android.animation.AnimatorListenerAdapter as AnimatorListenerAdapter2
import android.animation.AnimatorListenerAdapter as SimpleAnimatorListener
import com.redmadrobot.app.util.fadeIn
import com.redmadrobot.app.util.fadeOut
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import ru.rutaxi.vezet.R

class OnBoardingCircleView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {

    private lateinit var fadeOutAnimator: ObjectAnimator
    private lateinit var fadeInAnimator: ObjectAnimator
    /**
     * Each view builds its own SpringSystem. The spring's value is the scale factor that
     * setupSpring's listener applies.
     */
    private val spring: Spring = SpringSystem.create().createSpring()
    /**
     * Kept as a single instance so that removeCallbacks in cancelAnimators can match the runnable
     * that was posted.
     */
    private val delayedFadeIn = Runnable { playFadeIn() }

    /**
     * setupAnimators must run here, before any show or hide. Both of those touch the lateinit
     * animators and would throw if called earlier.
     */
    init {
        applyBackground()
        setupAnimators()
    }

    /**
     * Running animators are cancelled first, so only this call drives alpha. The delayed fade-in
     * is posted to the view, and cancelAnimators removes it, so a hide within the delay keeps
     * the view hidden.
     */
    fun show(withDelay: Boolean) {
        cancelAnimators()
        if (!withDelay) {
            playFadeIn()
        } else {
            // The delay is 500 milliseconds. A fade-out cancelled above still fires its end
            // listener, because Animator.cancel calls onAnimationEnd, so the view stays gone
            // during the wait.
            postDelayed(delayedFadeIn, 500)
        }
    }

    fun hide() {
        cancelAnimators()
        fadeOutAnimator.start()
    }

    /**
     * On each spring update, the listener from setupSpring copies the spring's current value into both
     * scaleX and scaleY.
     */
    private fun playFadeIn() {
        fadeInAnimator.start()
        with(spring) {
            // Resetting the spring to 0 before setting the end value of 1 makes each fade-in grow
            // from nothing, even if a previous fade-in was halfway through.
            setCurrentValue(0.0)
            setEndValue(1.0)
        }
    }

    private fun applyBackground() {
        setBackgroundResource(R.drawable.bg_circle_c6_stroke)
    }

    private fun setupAnimators() {
        setupSpring()

        fadeInAnimator = fadeIn(this, 300).apply {
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    makeVisible()
                }
            })
        }

        fadeOutAnimator = fadeOut(this, 300).apply {
            addListener(object : AnimatorListenerAdapter2() {
                override fun onAnimationEnd(animation: Animator?) {
                    makeGone()
                }
            })
        }
    }

    private fun setupSpring() {
        spring.springConfig.apply {
            // With friction 2 against tension 12 the spring is lightly damped, so the scale can
            // overshoot 1 before it settles.
            friction = 2.0
            tension = 12.0
        }
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                val value = spring.currentValue.toFloat()
                scaleX = value
                scaleY = value
            }
        })
    }

    private fun cancelAnimators() {
        removeCallbacks(delayedFadeIn)
        fadeOutAnimator.cancel()
        fadeInAnimator.cancel()
    }

    companion object
}
