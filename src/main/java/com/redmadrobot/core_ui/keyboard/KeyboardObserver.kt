/*
 * Reports whether the soft keyboard is open by watching a view's global layout passes and
 * comparing the root view's height with the visible display frame height taken on the first pass.
 * Creating the observer registers a layout listener and an attach-state listener on the view. When
 * the view detaches from its window, both listeners are removed and nulled, so a later
 * setOnKeyboardChanged call does nothing. The state starts as CLOSE, and callbacks fire only when
 * the state changes.
 */
package com.redmadrobot.core_ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

class KeyboardObserver internal constructor(
    private val view: View
) {

    /**
     * The fragment's view must already exist, so construct this after the view is created;
     * otherwise it throws.
     */
    constructor(fragment: Fragment) : this(
        fragment.view
            ?: throw NullPointerException("You can`t observe keyboard with view equals null")
    )

    enum class KeyboardState {
        OPEN,
        CLOSE
    }

    private var state: KeyboardState = KeyboardState.CLOSE
    private var layoutListener: GlobalLayoutListener? = null
    private var attachListener: AttachStateListener? = null

    init {
        addListeners()
    }

    /**
     * Replaces any earlier change listener; returns this so it can be chained after construction.
     */
    fun setOnKeyboardChanged(listener: (keyboardState: KeyboardState) -> Unit): KeyboardObserver {
        layoutListener?.setChangeListener(listener)
        return this
    }

    private fun addListeners() {
        layoutListener = GlobalLayoutListener().also {
            view.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        attachListener = AttachStateListener().also {
            view.addOnAttachStateChangeListener(it)
        }
    }

    private fun removeListeners() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        view.removeOnAttachStateChangeListener(attachListener)
        layoutListener = null
        attachListener = null
    }

    private inner class AttachStateListener : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View?) {
            removeListeners()
        }

        override fun onViewAttachedToWindow(v: View?) {
            //do nothing
        }

    }

    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        private var openListener: (() -> Unit)? = null
        private var closeListener: (() -> Unit)? = null
        private var changeListener: ((keyboardState: KeyboardState) -> Unit)? = null
        private val visibleFrame: Rect =
            Rect()
        /**
         * Measured once on the first layout pass, so every later pass compares against that first
         * visible height.
         */
        private var cachedHeight: Int? = null

        fun setChangeListener(listener: ((keyboardState: KeyboardState) -> Unit)) {
            changeListener = listener
        }

        override fun onGlobalLayout() {
            val view = view
            //определяем видимую высоту экрана
            if (cachedHeight == null) {
                view.getWindowVisibleDisplayFrame(visibleFrame)
                cachedHeight = visibleFrame.height()
            }

            val rootHeight = view.rootView.height

            // With cachedHeight 1800, a rootHeight of 1200 switches to OPEN and 1800 switches to
            // CLOSE, while a larger root height leaves the state as it is.
            if (rootHeight < cachedHeight ?: 0) {
                if (state != KeyboardState.OPEN) {
                    state = KeyboardState.OPEN

                    openListener?.invoke()
                    changeListener?.invoke(state)
                }
            } else if (rootHeight == cachedHeight) {
                if (state != KeyboardState.CLOSE) {
                    state = KeyboardState.CLOSE
                    closeListener?.invoke()
                    changeListener?.invoke(state)
                }
            }
        }
    }
}
