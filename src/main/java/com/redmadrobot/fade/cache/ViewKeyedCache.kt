/*
 * Base for per-view caches, keyed by the string form of the view's hashCode. release lets each
 * subclass undo its value before dropping it, while remove and removeView drop an entry without
 * undoing anything.
 */
package com.redmadrobot.fade.cache

import android.view.View

abstract class ViewKeyedCache<T> {

    protected val entries = HashMap<String, T>()

    /**
     * A view whose hashCode is 123 maps to "123"; a null view maps to "null".
     */
    protected fun keyOf(view: View?): String = (view?.hashCode()).toString()

    fun containsKey(key: String) = entries.containsKey(key)

    fun containsView(view: View?) = containsKey(keyOf(view))

    operator fun get(key: String): T? = entries[key]

    fun releaseView(view: View?) = release(keyOf(view))

    fun remove(key: String) {
        entries.remove(key)
    }

    fun removeView(view: View?) = remove(keyOf(view))

    abstract fun release(key: String?)
}
