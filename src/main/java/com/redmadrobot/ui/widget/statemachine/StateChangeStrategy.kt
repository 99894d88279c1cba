package com.redmadrobot.ui.widget.statemachine

/**
 * Стратегия для изменения состояния [android.view.View] из списка в зависимости от
 * достижения или ухода из [ViewState]
 */
interface StateChangeStrategy<T : Enum<T>> {
    /**
     * Обработчик вызываемый от [viewState] при достижении его конечным состоянием.
     * @param viewState состояние, в которое выполняется переход
     * @param fromState предыдущее состояние, null если предыдущего состояния не было.
     */
    fun onEnter(viewState: ViewState<T>, fromState: ViewState<T>?)

    /**
     * Обработчик вызываемый от [viewState] при уходе из его состояния.
     * @param viewState состояние, из которого выполняется переход
     * @param toState новое состояние, null если новое состояние не найдено.
     */
    fun onExit(viewState: ViewState<T>, toState: ViewState<T>?)
}
