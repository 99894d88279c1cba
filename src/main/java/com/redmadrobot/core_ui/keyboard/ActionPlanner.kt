package com.redmadrobot.core_ui.keyboard

import android.os.Handler
import androidx.annotation.CheckResult

class ActionPlanner {

    private val actions: MutableList<PlannedAction> = mutableListOf()
    /**
     * Handler() binds to the Looper of the constructing thread, so the planner must be created on
     * a thread with a Looper.
     */
    private val handler: Handler = Handler()
    private var started: Boolean = false
    private var canceled: Boolean = false
    private var delay: Long = 0L

    private class PlannedAction(
        val delayMillis: Long,
        val action: () -> Unit
    )

    /**
     * Schedule an [action] to start after [millis] milliseconds after last call of
     * [ActionPlanner::schedule], or after planner start, if not called before.
     *
     * @return this [ActionPlanner] to support chaining calls
     */
    @CheckResult
    fun schedule(millis: Long, action: () -> Unit): ActionPlanner {
        checkNotStarted()
        /**
         * Delays add up: schedule(100, a).schedule(200, b) runs a 100 ms and b 300 ms after start.
         */
        delay += millis
        actions.add(PlannedAction(delay, action))
        return this
    }

    private fun checkNotStarted() {
        if (started || canceled) {
            throw IllegalStateException("Can't add action to started or canceled planner")
        }
    }

    /** Start scheduling actions */
    fun start() {
        if (started) {
            throw IllegalStateException("Already started")
        }
        // Single use: a second start throws. After cancel, start posts nothing because the list is
        // already empty.
        started = true
        actions.forEach { plannedAction ->
            handler.postDelayed(plannedAction.action, plannedAction.delayMillis)
        }
        actions.clear()
    }

    /** Cancel scheduling, don't allow to add other actions */
    fun cancel() {
        if (canceled) {
            return
        }
        canceled = true
        actions.clear()
        // Also removes actions that start has already posted.
        handler.removeCallbacksAndMessages(null)
    }
}
