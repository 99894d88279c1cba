/*
 * Shows a chat-like poll in timed stages: a dot, then a first message, then a second message
 * beneath it, then open and dismiss buttons. The four child views are inflated once in init,
 * hidden, and added in a fixed vertical order. Each stage method toggles their visibility inside a
 * delayed transition so the change animates. startPollSequence drives the stages through an
 * ActionPlanner, the dot stage reports onPollReset to the life-event listener, and button taps go
 * to the PollActionListener that setListener attaches.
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

class RecirculatorPollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    interface LifeEventListener {
        fun onPollReset()
    }

    interface PollActionListener {
        fun onDismiss()

        fun onOpen()
    }

    /**
     * Optional; while unset, showDotState skips the reset notification.
     */
    private var lifeEventListener: LifeEventListener? = null

    private val dotView: View
    private val firstMessageView: View
    private val secondMessageView: View
    private val buttonsView: View

    /**
     * Replaced on every startPollSequence call, so the field only holds the newest planner.
     */
    private var pollTimer: ActionPlanner = ActionPlanner()

    init {
        orientation = VERTICAL

        val layoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false so the views can be hidden before addView places them
        // in the order dot, first message, second message, buttons.
        dotView = layoutInflater.inflate(R.layout.item_poll_dot, this, false)
        firstMessageView = layoutInflater.inflate(R.layout.item_poll_message, this, false)
        secondMessageView = layoutInflater.inflate(R.layout.item_poll_message, this, false)
        buttonsView = layoutInflater.inflate(R.layout.item_poll_buttons, this, false)

        firstMessageView.findViewById<AppCompatTextView>(com.appboy.ui.R.id.text).apply {
            text = context.getString(R.string.order_status_poll_first_message)
        }
        // The first bubble gets a rounded bottom-left corner and the second a rounded top-left
        // one, so the two stacked messages read as one grouped block.
        firstMessageView.findViewById<FrameLayout>(R.id.container)
            .setBackgroundResource(R.drawable.bg_c3_rounded_corner_bottom_left)

        secondMessageView.findViewById<AppCompatTextView>(com.appboy.ui.R.id.text).apply {
            text = context.getString(R.string.recirculator_poll_message)
        }
        secondMessageView.findViewById<FrameLayout>(R.id.container)
            .setBackgroundResource(R.drawable.bg_c3_rounded_corner_top_left)

        // Starts fully hidden, and nothing shows until startPollSequence runs its first step.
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

    fun startPollSequence() {
        // Cancelling the old planner before replacing it keeps a restart from running its steps
        // alongside the new ones.
        pollTimer.cancel()
        pollTimer = ActionPlanner()
        // Steps are queued in display order with delays of 2000, then 1000 for each later step,
        // and start is called only after all four are queued.
        pollTimer
            .schedule(2000) { showDotState() }
            .schedule(1000) { showFirstMessageState() }
            .schedule(1000) { showSecondMessageState() }
            .schedule(1000) { showButtonsState() }
            .start()
    }

    private fun showDotState() {
        // Fires before the dot appears, so the listener hears of every restart of the sequence.
        lifeEventListener?.onPollReset()
        beginTransition()
        dotView.setVisible(true)
        firstMessageView.setVisible(false)
        secondMessageView.setVisible(false)
        buttonsView.setVisible(false)
    }

    private fun showFirstMessageState() {
        beginTransition()
        dotView.setVisible(false)
        firstMessageView.setVisible(true)
        secondMessageView.setVisible(false)
        buttonsView.setVisible(false)
    }

    private fun showSecondMessageState() {
        // After the dot, the stages add up: the first message stays visible while the second
        // message and later the buttons are added.
        beginTransition()
        dotView.setVisible(false)
        firstMessageView.setVisible(true)
        secondMessageView.setVisible(true)
        buttonsView.setVisible(false)
    }

    private fun showButtonsState() {
        beginTransition()
        dotView.setVisible(false)
        firstMessageView.setVisible(true)
        secondMessageView.setVisible(true)
        buttonsView.setVisible(true)
    }

    private fun beginTransition() {
        val transition = AutoTransition()
        transition.setDuration(300)
        transition.setInterpolator(DecelerateInterpolator())
        // Transitions the whole root view rather than only this widget, so shifts in surrounding
        // views caused by the visibility change animate too; every stage uses the same 300
        // duration with a decelerating curve.
        TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
    }

    fun setLifeEventListener(listener: LifeEventListener) {
        lifeEventListener = listener
    }

    fun setListener(listener: PollActionListener) {
        // Each call replaces both click handlers; the listener is only held by the wrapper objects
        // set on the buttons.
        buttonsView.findViewById<AppCompatButton>(R.id.open).setOnClickListener(OpenClickListener(listener))
        buttonsView.findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener(DismissClickListener(listener))
    }

    fun setDescription(description: String) {
        // Overrides the default second-message text that init sets.
        secondMessageView.findViewById<AppCompatTextView>(com.appboy.ui.R.id.text).text = description
    }

    private class OpenClickListener(private val listener: PollActionListener) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onOpen()
        }
    }

    private class DismissClickListener(private val listener: PollActionListener) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onDismiss()
        }
    }
}
