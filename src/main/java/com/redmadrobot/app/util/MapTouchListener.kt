/*
 * Sits between a view's touches and a MapView and shifts each forwarded event so map gestures
 * pivot on a fixed center point, not on the finger. Single-finger down events and small moves are
 * held in EventBuffer until the gesture is known to be a tap, a drag or a double tap. The
 * GestureDetector's TapListener replays confirmed single taps and flags double-tap drags, which
 * onTouch then turns into cancels. Two-finger events are recentered on their midpoint, and events
 * with more pointers are swallowed. The flags shared by onTouch, the handlers and TapListener
 * carry state between events.
 */
package com.redmadrobot.app.util

import android.graphics.Point
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.MapView
import java.util.LinkedList

/**
 * Processes all touch events, delaying them until gesture has been identified:
 * tap, double-tap or drag.
 *
 * When using multiple fingers all events corresponding to those fingers are re-centered to the center of the map
 *
 */
class MapTouchListener(private val center: Point, mapView: MapView) : View.OnTouchListener {

    private val dispatcher: (MotionEvent) -> Boolean = { mapView.dispatchTouchEvent(it) }
    private val gestureDetector = GestureDetector(mapView.context, TapListener())
    private val tapBuffer = EventBuffer(dispatcher)

    /**
     * The press position of the current finger, or null when there is none. Moves are offset by
     * center minus this point, so the map sees the drag begin at center. With center (500,800),
     * down (100,200) and a move to (130,200), the map gets (530,800).
     */
    private var downX: Float? = null
    private var downY: Float? = null

    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * Set once the press passes the 10 px threshold or a second finger appears. It is cleared on
     * up and cancel.
     */
    private var hasMoved = false
    /**
     * Set when the current event has already been copied into the buffer, so onTouch must not
     * forward the original as well.
     */
    private var skipNextDispatch = false
    private var isDoubleTapDown = false
    private var isDoubleTapDrag = false
    private var isPressed: Boolean = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Any new event cancels the 600 ms flush scheduled after an up. This lets a quick second
        // tap join the buffered first tap.
        tapBuffer.cancelPendingFlush()
        gestureDetector.onTouchEvent(event)

        // While a double-tap drag is active, every event is rewritten in place as a cancel. The
        // map then never sees the drag.
        if (isDoubleTapDrag) {
            // Cancel any gesture detection things
            event.action = MotionEvent.ACTION_CANCEL
            dispatcher(event)
            return true
        }

        when (event.pointerCount) {

            1 -> handleSingleTouch(event)

            2 -> handleMultiTouch(event)

            // do nothing
            else -> return true
        }

        if (skipNextDispatch) {
            skipNextDispatch = false
            return true
        }

        dispatcher(event)

        return true
    }

    private fun handleSingleTouch(event: MotionEvent) {

        val x = event.getX(0)
        val y = event.getY(0)


        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                recenterEvent(x, y, event)
                // The down is recentered before it is copied, so the buffered copy is already
                // shifted.
                if (!hasMoved) {
                    tapBuffer.bufferEvent(event)
                    skipNextDispatch = true
                }
                hasMoved = false
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {

                // A move without an active press skips this branch and reaches the map unshifted.
                if (!isPressed) return

                deltaX = if (downX != null) Math.abs(downX!! - x) else 0f
                deltaY = if (downY != null) Math.abs(downY!! - y) else 0f

                if (downX != null && downY != null) {
                    recenterEvent(downX!!, downY!!, event)
                }

                // With down at (100,200), a move to (105,212) has deltaY 12, so the held events
                // are flushed and this move is forwarded. A move to (105,205) stays buffered.
                if (deltaX > 10 || deltaY > 10) {
                    tapBuffer.dispatchBuffered()
                    hasMoved = true
                } else {
                    tapBuffer.bufferEvent(event)
                    skipNextDispatch = true
                }

            }
            MotionEvent.ACTION_UP -> {

                if (downX != null && downY != null) {
                    recenterEvent(downX!!, downY!!, event)
                }

                downX = null
                downY = null
                deltaX = 0f
                deltaY = 0f

                // First tap: [DOWN, UP] is held and a flush is scheduled. Second down: the flush
                // is cancelled and the buffer becomes [DOWN, UP, DOWN]. Second up: isTapGesture is
                // true, so everything is flushed and this up is forwarded, letting the map see a
                // double tap.
                if (!hasMoved && !tapBuffer.isTapGesture()) {
                    tapBuffer.bufferEvent(event)
                    skipNextDispatch = true
                } else {
                    tapBuffer.dispatchBuffered()
                }

                hasMoved = false
                isPressed = false

            }
            // The buffer is left untouched, and the cancel itself is still forwarded.
            MotionEvent.ACTION_CANCEL -> {
                downX = null
                downY = null
                deltaX = 0f
                deltaY = 0f
                hasMoved = false
                isPressed = false
            }
        }
    }

    private fun handleMultiTouch(event: MotionEvent) {

        // Held single-finger events go out first, so the map sees the first down before the second
        // pointer.
        tapBuffer.dispatchBuffered()

        hasMoved = true

        // Get pointer info if one finger has been lifted
        if (event.action == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_POINTER_UP) {

            // With two pointers, the remaining finger has the other index. Storing it as the new
            // press point keeps later one-finger moves relative to it.
            val pointerIndex = if (event.actionIndex != 0) 0 else 1
            val x = event.getX(pointerIndex)
            val y = event.getY(pointerIndex)

            downX = x
            downY = y
            recenterEvent(x, y, event)

        } else {

            val x1 = event.getX(0)
            val y1 = event.getY(0)
            val x2 = event.getX(1)
            val y2 = event.getY(1)

            // Fingers at (100,100) and (300,500) give a midpoint of (200,300). The offset moves
            // that point onto center, so a pinch zooms around center.
            val centerX = x1 + (x2 - x1) / 2
            val centerY = y1 + (y2 - y1) / 2

            recenterEvent(centerX, centerY, event)

        }
    }

    private fun recenterEvent(downX: Float, downY: Float, event: MotionEvent) {
        // offsetLocation shifts every pointer in the event by the same amount.
        event.offsetLocation(center.x - downX, center.y - downY)
    }


    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Drops the held copies so the later flush sends nothing twice. It then replays the
         * supplied event as a down and an up by rewriting its action.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

            if (hasMoved) {
                return super.onSingleTapConfirmed(e)
            }

            tapBuffer.recycleAll()
            e.action = MotionEvent.ACTION_DOWN
            dispatcher(e)
            e.action = MotionEvent.ACTION_UP
            dispatcher(e)

            return super.onSingleTapConfirmed(e)

        }

        /**
         * A move during the second press turns on cancel mode in onTouch. The second tap's up or
         * cancel turns it off.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDoubleTapDown = true
                }
                MotionEvent.ACTION_MOVE -> {
                    isDoubleTapDrag = true
                }
                MotionEvent.ACTION_CANCEL -> {
                    isDoubleTapDown = false
                    isDoubleTapDrag = false
                }
                MotionEvent.ACTION_UP -> {
                    isDoubleTapDown = false
                    isDoubleTapDrag = false
                }
            }

            return super.onDoubleTapEvent(e)
        }
    }

    /**
     * Owns copied events and recycles each one after it is dispatched or discarded. The Handler
     * binds to the thread that creates the buffer.
     */
    class EventBuffer(private val eventDispatcher: (MotionEvent) -> Boolean) {

        private val handler = Handler()
        private val events: LinkedList<MotionEvent> = LinkedList()
        /**
         * Store a copy of the MotionEvent
         */
        fun bufferEvent(event: MotionEvent) {
            // The copy is kept because the framework reuses the original event once dispatch
            // returns.
            events.add(event.obtainCopy())

            // Only an up schedules a flush, which runs 600 ms later unless another touch arrives.
            // Any other buffered event clears all of this handler's pending callbacks.
            if (event.action == MotionEvent.ACTION_UP) {
                handler.postDelayed({ dispatchBuffered() }, 600L)
            } else {
                cancelPendingFlush()
            }
        }

        fun dispatchBuffered() {
            for (event in events) {
                eventDispatcher(event)
                event.recycle()
            }
            events.clear()
        }

        fun cancelPendingFlush() {
            handler.removeCallbacksAndMessages(null)
        }

        fun recycleAll() {
            for (event in events) {
                event.recycle()
            }
            events.clear()
        }

        fun isTapGesture(): Boolean {
            // [DOWN, MOVE, UP] filters to [DOWN, UP] and matches. [DOWN, MOVE] filters to [DOWN]
            // and fails even though it has two events.
            return events.size >= validActions.size && matchesTapPattern(events)
        }

        private fun matchesTapPattern(events: List<MotionEvent>): Boolean {

            return events
                    .asSequence()
                    .map { it.action }
                    .filter { it in validActions }
                    .take(validActions.size)
                    .toList() == validActions
        }

        private companion object {
            // A valid tap consists of a single pointer down and then up
            val validActions = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        }
    }

    private companion object
}

/**
 * Takes a new event from the MotionEvent pool, which the holder must recycle.
 */
private fun MotionEvent.obtainCopy(): MotionEvent = MotionEvent.obtain(this)
