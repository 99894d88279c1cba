package com.redmadrobot.ui.widget.statemachine

import android.view.View

/**
 * Состояние конечного автомата для списка [android.view.View]
 * и специфической [StateChangeStrategy] для перехода из/в это состоянии(я).
 * @property viewsGroup View которые в этом состоянии меняют свою видимость.
 * @property strategy [StateChangeStrategy].
 */
class ViewState<T : Enum<T>>(
        val name: T,
        val viewsGroup: List<View>,
        val strategy: StateChangeStrategy<T> = VisibilityStateStrategy()
) {

    /**
     * The strategy is part of equality. Each default argument creates a new
     * VisibilityStateStrategy that compares by reference, so two states built separately with the
     * default strategy are never equal.
     */
    override fun equals(other: Any?) = if (this === other) true else {
        other is ViewState<*>
                && this.name == other.name
                && this.viewsGroup == other.viewsGroup
                && this.strategy == other.strategy
    }

    /**
     * Mixes the same three fields as equals, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + viewsGroup.hashCode()
        result = 31 * result + strategy.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(name=$name, viewsGroup=$viewsGroup, strategy=$strategy)"
    }
}
