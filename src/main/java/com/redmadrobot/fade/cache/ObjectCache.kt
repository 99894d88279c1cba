/*
 * Keeps one Resettable per view; releasing a key resets the value before removing it, and null or
 * unknown keys are ignored.
 */
package com.redmadrobot.fade.cache

internal class ObjectCache : ViewKeyedCache<Resettable>() {

    override fun release(key: String?) {
        if (key == null || !containsKey(key)) return

        val value = this[key]
        if (value != null) {
            value.reset()
            remove(key)
        }
    }
}
