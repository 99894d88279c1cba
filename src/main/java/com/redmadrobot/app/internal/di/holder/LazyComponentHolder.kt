/*
 * Creates a component on the first get and returns that same instance on every later call. Each
 * call adds one to a counter that is stored next to the component. The whole check-and-set runs
 * under the holder's monitor, so concurrent first calls cannot create two components.
 */
package com.redmadrobot.app.internal.di.holder

abstract class LazyComponentHolder<out Component> : ComponentHolder<Component> {

    @Volatile
    private var componentPair: Pair<Component, Int>? = null

    override fun get(): Component {
        synchronized(this) {
            // Example: the first get stores the pair (component, 1) and the second returns the
            // same component with the pair (component, 2).
            when (componentPair) {
                null -> {
                    val component = createComponent()
                    logComponentAction("initialized", component)
                    componentPair = Pair(component, 1)
                    return component
                }
                else -> {
                    val (component, count) = componentPair!!
                    val newPair = Pair(component, count + 1)
                    componentPair = newPair
                    return component
                }
            }
        }
    }

    protected abstract fun createComponent(): Component
}
