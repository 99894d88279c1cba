/*
 * Swaps its displayed text by sliding a new line in from above while the old line slides down out
 * of the view. Two stacked TextViews from the inflated layout act as current and next. setText
 * writes the next view and runs both animators together, and when the set finishes the listener
 * copies the next text into the current view. XML attributes set the animation duration and the
 * text colour and style shared by both views.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.setStyle
import ru.rutaxi.vezet.R

class TextChangeAnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    private val animatorSet: AnimatorSet = AnimatorSet()
    private lateinit var textViewCurrent: TextView
    private lateinit var textViewNext: TextView
    /**
     * Lazy, so the start and end Y values come from view heights on the first animation only; with
     * a 40-high text in a 100-high parent, next runs from -40 to 30 and current from 30 to 100.
     */
    private val nextAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(textViewNext, View.Y, -textViewNext.height.toFloat(), textViewCurrent.calculateCenterOffset())
    }
    private val currentAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(textViewCurrent, View.Y, textViewCurrent.calculateCenterOffset(), (textViewCurrent.parent as View).height.toFloat())
    }
    private val animationListener: AnimatorListenerAdapter
    /**
     * When false, setText always assigns the text directly, without animation.
     */
    var needToAnimateTextChange: Boolean = true

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_text_change_animated, this)
        textViewCurrent = view.findViewById(com.redmadrobot.resources.R.id.view_text_animated_change_current)
        textViewNext = view.findViewById(com.redmadrobot.resources.R.id.view_text_animated_change_next)
        animationListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                textViewCurrent.text = textViewNext.text
            }
        }
        // Attached once in init; after every run, the current view takes over the text that the
        // next view showed.
        animatorSet.addListener(animationListener)

        applyStyleAttributes(attrs)
    }

    fun setText(text: String?) {
        // Empty current text means nothing is shown yet, so the first value appears without
        // animation; a value equal to the current text causes no work at all.
        if (textViewCurrent.text.isEmpty() || !needToAnimateTextChange) {
            textViewCurrent.text = text
        } else if (textViewCurrent.text.toString() != text) {
            setTextWithAnimation(text)
        }
    }

    private fun applyStyleAttributes(attrs: AttributeSet?) {
        // Skipped when there are no attributes and in the layout editor, which leaves the
        // AnimatorSet defaults and the layout's own text styling.
        if (attrs != null && !isInEditMode) {
            var ta: TypedArray? = null
            try {
                ta = context.obtainStyledAttributes(attrs, com.redmadrobot.resources.R.styleable.TextChangeAnimatedView)

                // Attributes are read by position in the styleable: 0 is duration (default 300), 1
                // is text colour (default C1) and 2 is text style (default A1).
                val duration = ta.getInt(0, 300)
                animatorSet.duration = duration.toLong()

                val textColor = ta.getColor(1, resources.getColor(R.color.C1))
                val textStyle = ta.getResourceId(2, R.style.A1)

                applyTextStyle(textViewCurrent, textColor, textStyle)
                applyTextStyle(textViewNext, textColor, textStyle)
            } finally {
                if (ta != null) {
                    ta.recycle()
                }
            }
        }
    }

    private fun setTextWithAnimation(text: String?) {
        textViewNext.text = text
        textViewNext.visibility = View.VISIBLE

        // Both animators play together, so the incoming and outgoing texts move at the same time
        // over the set's duration.
        animatorSet.playTogether(nextAnimator, currentAnimator)
        animatorSet.start()
    }

    private fun applyTextStyle(view: TextView, colorValue:Int, style: Int) {
        view.setTextColor(colorValue)
        view.setStyle(style)
    }

    /**
     * Returns the Y position at which the view is vertically centered in its parent
     */
    private fun View.calculateCenterOffset(): Float{
        return ((parent as View).height - height) / 2f
    }
}
