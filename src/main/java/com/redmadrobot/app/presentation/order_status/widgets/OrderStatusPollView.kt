/*
 * Plays a short poll as a timed sequence in a vertical layout: first a dot, then a first message,
 * a second message and finally open and dismiss buttons. The four child views are inflated once,
 * hidden, and added in that order. Each ActionPlanner step sets the visibility of all four views,
 * so every stage stands on its own, and each step animates the change with a delayed transition.
 * Callers start or stop the sequence and attach listeners for the buttons and for the moment the
 * dot appears.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.core_ui.keyboard.ActionPlanner
import ru.rutaxi.vezet.R

class OrderStatusPollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotView: View
    private val firstMessageView: View
    private val secondMessageView: View
    private val buttonsView: View
    /**
     * startSequence replaces this on every call, so it always holds the latest scheduled sequence.
     */
    private var animationSequence = ActionPlanner()
    private var lifeEventListener: LifeEventListener? = null

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)

        // The views are inflated unattached so they can be configured and hidden before addView
        // places them in display order.
        dotView = inflater.inflate(R.layout.item_poll_dot, this, false)
        firstMessageView = inflater.inflate(R.layout.item_poll_message, this, false)
        secondMessageView = inflater.inflate(R.layout.item_poll_message, this, false)
        buttonsView = inflater.inflate(R.layout.item_poll_buttons, this, false)

        firstMessageView.findViewById<AppCompatTextView>(R.id.text).text =
            context.getString(R.string.order_status_poll_first_message)
        // The first bubble rounds its bottom-left corner and the second its top-left corner,
        // because the two bubbles are stacked once both are showing.
        firstMessageView.findViewById<FrameLayout>(R.id.container)
            .setBackgroundResource(R.drawable.bg_c3_rounded_corner_bottom_left)
        secondMessageView.findViewById<AppCompatTextView>(R.id.text).text =
            context.getString(R.string.order_status_poll_second_message)
        secondMessageView.findViewById<FrameLayout>(R.id.container)
            .setBackgroundResource(R.drawable.bg_c3_rounded_corner_top_left)
        hideAllViews()

        addView(dotView)
        addView(firstMessageView)
        addView(secondMessageView)
        addView(buttonsView)
    }

    private fun hideAllViews() {
        dotView.setVisible(false)
        firstMessageView.setVisible(false)
        secondMessageView.setVisible(false)
        buttonsView.setVisible(false)
    }

    fun startSequence() {
        // The old planner is cancelled first so that a restart never runs the steps of two
        // sequences at once.
        animationSequence.cancel()
        animationSequence = ActionPlanner()
        // The steps are scheduled with a delay of 2000 and then 1000 three times, and they run in
        // the order listed.
        animationSequence
                .schedule(2_000) { showDot() }
                .schedule(1_000) { showFirstMessage() }
                .schedule(1_000) { showSecondMessage() }
                .schedule(1_000) { showButtons() }
                .start()
    }

    /**
     * This cancels pending steps but leaves the views at whatever stage they reached.
     */
    fun stopSequence() {
        animationSequence.cancel()
    }

    private fun showDot() {
        // The life-event callback fires as the dot stage runs, before its transition begins.
        lifeEventListener?.onFinished()
        beginTransition()
        dotView.setVisible(true)
        firstMessageView.setVisible(false)
        secondMessageView.setVisible(false)
        buttonsView.setVisible(false)
    }

    private fun showFirstMessage() {
        beginTransition()
        dotView.setVisible(false)
        firstMessageView.setVisible(true)
        secondMessageView.setVisible(false)
        buttonsView.setVisible(false)
    }

    private fun showSecondMessage() {
        beginTransition()
        dotView.setVisible(false)
        firstMessageView.setVisible(true)
        secondMessageView.setVisible(true)
        buttonsView.setVisible(false)
    }

    private fun showButtons() {
        beginTransition()
        dotView.setVisible(false)
        firstMessageView.setVisible(true)
        secondMessageView.setVisible(true)
        buttonsView.setVisible(true)
    }

    private fun beginTransition() {
        AutoTransition().apply {
            setDuration(300L)
            setInterpolator(DecelerateInterpolator())
        }.let {
            // The transition starts on the window's root view rather than on this layout, so the
            // surrounding layouts also animate as this view changes size.
            TransitionManager.beginDelayedTransition(rootView as ViewGroup, it)
        }
    }

    fun setLifeEventListener(listener: LifeEventListener) {
        this.lifeEventListener = listener
    }

    /**
     * Each call replaces both click listeners on the buttons.
     */
    fun setListener(listener: PollActionListener) {
        buttonsView.findViewById<AppCompatButton>(R.id.open).setOnClickListener(OpenClickListener(listener))
        buttonsView.findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener(DismissClickListener(listener))
    }

    /**
     * OpenClickListener and DismissClickListener forward the two button clicks to this interface.
     */
    interface PollActionListener {
        fun onDismiss()

        fun onOpen()
    }

    interface LifeEventListener {
        fun onFinished()
    }

    companion object
}
