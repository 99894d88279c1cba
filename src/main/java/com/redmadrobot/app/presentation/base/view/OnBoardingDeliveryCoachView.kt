/*
 * A coach card whose image, text and margin come from XML attributes, with a close button that
 * calls onHide. Collapsing caches the original layout width, switches to wrap_content and removes
 * the close button. createResizeAnimator later animates the width from the current measured width
 * back to that cached value, writing each frame into layoutParams. hideControls hides the close
 * button, and createControlsShowAnimator fades it back in.
 */
package com.redmadrobot.app.presentation.base.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.fadeIn
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeInvisible
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.ui.R.id as ViewIds
import com.redmadrobot.ui.R.styleable as ViewStyleable
import ru.rutaxi.vezet.R

class OnBoardingDeliveryCoachView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OnBoardingBaseView(context, set, defStyleAttr) {

    /**
     * The value is lazy, so the first read fixes it for the view's lifetime. Later changes to
     * layoutParams.width, including WRAP_CONTENT, do not alter it.
     */
    private val targetWidth: Int by lazy { layoutParams.width }

    /**
     * applyAttributes must come before setupViews, which copies imageResource and text into the
     * views.
     */
    init {
        inflate(context, R.layout.view_on_boarding_coach_simple, this)
        applyAttributes(set)
        setupViews()
    }

    override fun setupViews() {
        super.setupViews()
        findViewById<ImageView>(ViewIds.view_on_boarding_coach_image).setImageResource(imageResource)
        findViewById<TextView>(ViewIds.view_on_boarding_coach_text).text = text
        findViewById<ImageView>(ViewIds.view_on_boarding_coach_close).setOnClickListener { onHide?.invoke() }
    }

    override fun collapse() {
        super.collapse()
        // remember the original width before switching to wrap_content
        targetWidth
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<ImageView>(ViewIds.view_on_boarding_coach_close).makeGone()
    }

    override fun createControlsShowAnimator(): ObjectAnimator {
        return findViewById<ImageView>(ViewIds.view_on_boarding_coach_close).fadeIn(300L).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    findViewById<ImageView>(ViewIds.view_on_boarding_coach_close).makeVisible()
                }
            })
        }
    }

    override fun createResizeAnimator(): Animator {
        return AnimatorSet().apply {
            // The width runs from its current measured size to the cached target. For example, a
            // card collapsed to 120 with a target of 240 grows by 120 over 300 ms.
            val widthAnimator = ValueAnimator.ofInt(width, targetWidth)
            widthAnimator.addUpdateListener(WidthUpdateListener(widthAnimator, this@OnBoardingDeliveryCoachView))
            playTogether(widthAnimator)
            duration = 300L
        }
    }

    override fun hideControls() {
        findViewById<ImageView>(ViewIds.view_on_boarding_coach_close).makeInvisible()
    }

    private fun applyAttributes(set: AttributeSet?) {
        val array = context.obtainStyledAttributes(set, ViewStyleable.OnBoardingDeliveryCoachView)
        // Missing attributes fall back to ic_manual_type, an empty text and a zero margin.
        imageResource = array.getResourceId(0, R.drawable.ic_manual_type)
        text = array.getText(1) ?: ""
        totalMargin = array.getDimension(2, 0f).toInt()
        array.recycle()
    }

    private class WidthUpdateListener(
        private val animator: ValueAnimator,
        private val view: OnBoardingDeliveryCoachView
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Setting layoutParams.width alone does not re-measure the view; requestLayout makes each
         * animated value take effect.
         */
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val layoutParams = view.layoutParams
            layoutParams.width = animator.animatedValue as Int
            view.requestLayout()
        }
    }
}
