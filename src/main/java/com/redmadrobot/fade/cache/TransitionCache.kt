/*
 * Keeps one TransitionDrawable per view; releasing a key resets its transition and then drops it,
 * while null or unknown keys do nothing.
 */
package com.redmadrobot.fade.cache

import android.graphics.drawable.TransitionDrawable

internal class TransitionCache : ViewKeyedCache<TransitionDrawable>() {

    override fun release(key: String?) {
        if (key == null || !containsKey(key)) return

        val drawable = this[key]
        if (drawable != null) {
            drawable.resetTransition()
            remove(key)
        }
    }
}
