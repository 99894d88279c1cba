/*
 * Caches one child component that is built from a parent component obtained through another
 * holder. The parent is requested only while the child is being created. That nested get also adds
 * to the parent's count when the parent is a holder of this kind. Calls to get and release are
 * serialized on the holder's monitor, and the pair stored here is the only state they share.
 */
package com.redmadrobot.app.internal.di.holder

abstract class ParentLazyComponentHolder<ParentComponent, out Component>(
    private val parentComponentHolder: ComponentHolder<ParentComponent>
) : ComponentHolder<Component> {

    @Volatile
    private var componentPair: Pair<Component, Int>? = null

    override fun get(): Component {
        synchronized(this) {
            when (componentPair) {
                null -> {
                    // The parent holder may itself create its component here, so the first get on
                    // a child can build the whole chain above it.
                    val parentComponent = parentComponentHolder.get()
                    val component = createComponent(parentComponent)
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

    /**
     * True only while a pair is stored with a positive count and a non-null component. Reads the
     * volatile field once without locking.
     */
    val isInitialized: Boolean
        get() {
            val cp = componentPair
            return !(cp == null || cp.second <= 0 || cp.first == null)
        }

    /**
     * Clears the pair regardless of its count, so a single release ends the cache even after
     * several gets. For example, after get, get and release, the next get creates a new component.
     * The parent holder is left untouched.
     */
    open fun release() {
        synchronized(this) {
            if (componentPair != null) {
                val (component) = componentPair!!
                logComponentAction("destroyed", component)
            }
            componentPair = null
        }
    }

    protected abstract fun createComponent(parentComponent: ParentComponent): Component
}
