package com.redmadrobot.ui.widget.statemachine

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Конечный автомат для списка [android.view.View]
 */
open class StateMachine<T : Enum<T>>(
        states: Array<ViewState<T>>,
        initialState: InitialStateHandler<T> = StatesHider()
) {

    /**
     * Runs before statesByName is built, since init and property initializers execute in
     * declaration order.
     */
    init {
        initialState.apply(states)
    }

    /**
     * If two states share a name, associateBy keeps the last one.
     */
    private val statesByName: Map<T, ViewState<T>> = states.associateBy({ it.name }, { it })

    /** Текущее состояние; при установке применяются стратегии перехода. */
    var currentState: T? by CurrentStateDelegate(null)

    // Delegate для хранения текущего состояния.
    private inner class CurrentStateDelegate(initialValue: T?) : ObservableProperty<T?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T?, newValue: T?) {
            // Assigning the current value again does nothing, so no strategy runs twice.
            if (oldValue != newValue) {
                // Получаем старое/новое состояние переданное при изменении.
                val oldState = statesByName[oldValue]
                // A null value or an unregistered name gives null, and that side's callback is
                // skipped.
                val newState = statesByName[newValue]

                // Если старое состояние найдено, то применяем стратегию при выходе из этого состояния.
                oldState?.strategy?.onExit(oldState, newState)

                // Если новое состояние найдено, то применяем стратегию при входе в это состояние.
                newState?.strategy?.onEnter(newState, oldState)
            }
        }
    }
}
