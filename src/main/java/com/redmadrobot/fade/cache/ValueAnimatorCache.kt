/*
 * Keeps one ValueAnimator per view; releasing a key cancels that animator and removes it, ignoring
 * null or unknown keys.
 */
package com.redmadrobot.fade.cache

import android.animation.ValueAnimator

internal class ValueAnimatorCache : ViewKeyedCache<ValueAnimator>() {

    override fun release(key: String?) {
        if (key == null || !containsKey(key)) return

        val animator = this[key]
        if (animator != null) {
            animator.cancel()
            remove(key)
        }
    }
}
