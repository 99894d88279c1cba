package com.redmadrobot.ui.widget.statemachine

/**
 * Делегат для настройки начального состояния для списка перечислений `T : Enum<T>`.
 */
interface InitialStateHandler<T : Enum<T>> {
    /**
     * Called once from the StateMachine constructor, before any current state is set.
     */
    fun apply(states: Array<ViewState<T>>)
}
