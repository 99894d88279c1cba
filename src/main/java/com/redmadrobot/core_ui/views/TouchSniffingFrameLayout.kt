/*
 * A frame layout that hands each event offered to its intercept check to a listener and never
 * intercepts, so children still get the whole gesture.
 */
package com.redmadrobot.core_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchSniffingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchListener: ((MotionEvent) -> Unit)? = null

    /**
     * Takes a Kotlin function, so it is an overload beside View.setOnTouchListener; each call
     * replaces the previous listener.
     */
    fun setOnTouchListener(onTouchListener: (event: MotionEvent) -> Unit) {
        touchListener = onTouchListener
    }

    /**
     * Don't intercept touch event.
     *
     * Touch event only sniffed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        touchListener?.invoke(ev)
        return false
    }
}
