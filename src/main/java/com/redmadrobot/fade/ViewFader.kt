/*
 * Fades views out to GONE and in to VISIBLE over 200 ms with ViewPropertyAnimator, keeping at most
 * one running fade per view in animatorCache. Each call returns early if the view already sits at
 * the target visibility with nothing pending, or is already fading the same way. Otherwise it
 * cancels the other fade and records the new animator under "hide" or "show". The end listeners
 * set the final visibility and drop the cache entry, which lets a later call see the view as
 * settled.
 */
package com.redmadrobot.fade

import android.animation.Animator
import android.view.View
import com.redmadrobot.fade.cache.AnimatorCache
import com.redmadrobot.fade.cache.ObjectCache
import com.redmadrobot.fade.cache.TransitionCache
import com.redmadrobot.fade.cache.ValueAnimatorCache

object ViewFader {


    private val transitionCache = TransitionCache()
    private val animatorCache = AnimatorCache()
    private val valueAnimatorCache = ValueAnimatorCache()
    private val objectCache = ObjectCache()

    private val hideTag = "hide"
    private val showTag = "show"

    private var durationMs = 200

    private fun isAtVisibility(view: View, visibility: Int): Boolean {
        // A view with a cached animator never counts as settled, even when its visibility already
        // matches; for example, a VISIBLE view that is mid-hide lets show() proceed.
        return view.visibility == visibility && !animatorCache.containsView(view)
    }

    fun hide(view: View?) {
        if (view == null) return

        // Already gone and no animation is pending
        if (isAtVisibility(view, View.GONE)) {
            return
        }

        if (animatorCache.isAnimating(view, hideTag)) {
            // Already fading out
            return
        }
        animatorCache.releaseView(view)

        val animator = view.animate()
        animatorCache.setAnimator(view, hideTag, animator)

        animator.setDuration(durationMs.toLong()).alpha(0f).setListener(HideAnimatorListener(view)).start()
    }

    fun show(view: View?) {
        if (view == null) return

        // Already visible and no animation is pending
        if (isAtVisibility(view, View.VISIBLE)) {
            return
        }

        if (animatorCache.isAnimating(view, showTag)) {
            // Already fading in
            return
        }
        animatorCache.releaseView(view)

        val animator = view.animate()
        animatorCache.setAnimator(view, showTag, animator)

        // Starting from alpha 0 means a show that interrupts a half-finished hide jumps to
        // transparent before fading in.
        view.alpha = 0F
        view.visibility = View.VISIBLE
        animator.setDuration(durationMs.toLong()).alpha(1F).setListener(ShowAnimatorListener(view)).start()
    }

    private const val SHORT_DURATION = 300
    private const val LONG_DURATION = 500

    /**
     * A finished fade settles the view at its end visibility, even if something set it meanwhile,
     * and leaves the cache, so the view counts as settled again.
     */
    private class HideAnimatorListener(private val view: View) : AnimatorListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            animatorCache.removeView(view)
        }
    }

    private class ShowAnimatorListener(private val view: View) : AnimatorListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.VISIBLE
            animatorCache.removeView(view)
        }
    }
}
