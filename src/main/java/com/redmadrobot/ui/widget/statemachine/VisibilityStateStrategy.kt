/*
 * Default ViewState transition strategy: entering a state makes all its views VISIBLE, and leaving
 * it sets them to GONE, ignoring the other state passed in.
 */
package com.redmadrobot.ui.widget.statemachine

import android.view.View

/**
 * Стратегия отображения/скрытия списка
 * [android.view.View] при достижении/выходе состояния конечного автомата.
 */
open class VisibilityStateStrategy<T : Enum<T>> : StateChangeStrategy<T> {
    override fun onEnter(state: ViewState<T>, fromState: ViewState<T>?) {
        state.viewsGroup.forEach { it.visibility = View.VISIBLE }
    }

    override fun onExit(state: ViewState<T>, toState: ViewState<T>?) {
        state.viewsGroup.forEach { it.visibility = View.GONE }
    }

}
