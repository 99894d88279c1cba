/*
 * Animates a text change in three steps: a fade-out, then the new text is set, then a scale from 0
 * to 1 with an overshoot interpolator played together with a fade-in. All animators are built once
 * in init and chained in a single AnimatorSet. A shared TextSetterListener carries the pending
 * text from setTextAnimated to the end of the fade-out. animationEndListener runs when the whole
 * set ends.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatTextView
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.fadeIn
import com.redmadrobot.app.util.fadeOut
import com.redmadrobot.app.util.scaleView

/**
 * TextView with overshoot scale effect on text change
 */
class OvershootTextView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Reused for every animated change; each helper animator is passed DURATION, which is 150 ms.
     */
    private val animatorSet = AnimatorSet()

    /**
     * One instance serves all calls, so a later setText2 overwrites the pending text. The last
     * value stored before the fade-out ends is the one that gets set.
     */
    private val textSetterListener = TextSetterListener(null);

    var animationEndListener: (() -> Unit)? = null

    /**
     * Holds the fade-out animator, the only animator that carries the text setter.
     */
    private lateinit var scaleAnimator: ObjectAnimator

    init {

        val showAnimator = scaleView(
            this,
            0f,
            1f,
            DURATION
        ).apply { interpolator = OvershootInterpolator() }

        val fadeInAnimator = fadeIn(
            this,
            DURATION
        )

        val showAnimatorSet = AnimatorSet().apply {
            playTogether(showAnimator, fadeInAnimator)
        }

        val fadeOutAnimator =  fadeOut(
            this,
            DURATION
        )

        scaleAnimator = fadeOutAnimator
        // The new text is applied once the view has faded out
        scaleAnimator.addListener(textSetterListener)

        animatorSet.playSequentially(fadeOutAnimator, showAnimatorSet)
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                animationEndListener?.invoke()
            }

        })
    }

    /**
     * Without animation the text is set at once. An animation still running is ended first (its
     * end listener runs), so its pending text cannot replace this one.
     */
    fun setTextAnimated(text: String?, withAnimation: Boolean) {
        if (withAnimation) {
            textSetterListener.setText2(text)
            animatorSet.start()
        } else {
            if (animatorSet.isStarted) animatorSet.end()
            setText(text)
        }
    }

    companion object {
        const val DURATION = 150L
    }

    inner class TextSetterListener(private var text: String?): AnimatorListenerAdapter() {

        fun setText2(text: String?) {
            this.text = text
        }

        /**
         * Calls the outer view's setText, since this inner class has no setText of its own.
         */
        override fun onAnimationEnd(animation: Animator) {
            setText(text)
        }
    }

}
