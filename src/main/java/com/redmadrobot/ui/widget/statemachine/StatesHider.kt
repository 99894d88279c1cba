/*
 * Initial-state handler that sets every view of every given ViewState to GONE, so none starts
 * visible.
 */
package com.redmadrobot.ui.widget.statemachine

import android.view.View

class StatesHider<T : Enum<T>> : InitialStateHandler<T> {
    override fun apply(states: Array<ViewState<T>>) {
        states.forEach { state: ViewState<T> -> state.viewsGroup.forEach { it.visibility = View.GONE } }
    }
}
