/*
 * Tracks one tagged ViewPropertyAnimator per view, so the fader can tell which fade is running and
 * cancel it. release detaches the listener before cancelling, so the cancelled fade's end handler
 * cannot change visibility or drop the entry that replaces it.
 */
package com.redmadrobot.fade.cache

import android.view.View
import android.view.ViewPropertyAnimator

internal class AnimatorCache : ViewKeyedCache<TaggedAnimator<ViewPropertyAnimator>>() {

    override fun release(key: String?) {
        if (key == null || !containsKey(key)) return

        val tagged = this[key]
        if (tagged != null) {
            tagged.animator.setListener(null)
            tagged.animator.cancel()
            remove(key)
        }
    }

    fun isAnimating(view: View?, id: String): Boolean {
        if (view == null) return false

        val key = keyOf(view)
        return this.containsKey(key) && this[key]?.id == id
    }

    fun setAnimator(view: View?, id: String, animator: ViewPropertyAnimator?) {
        putAnimator(keyOf(view), id, animator)
    }

    fun putAnimator(key: String?, id: String, animator: ViewPropertyAnimator?) {
        if (animator == null || key == null) return
        // Overwrites any existing entry without cancelling it, which is why ViewFader calls
        // releaseView first.
        entries[key] = TaggedAnimator(id, animator)
    }
}
