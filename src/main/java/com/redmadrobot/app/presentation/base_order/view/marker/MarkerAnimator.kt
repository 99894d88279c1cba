/*
 * Animates a car marker along a track: a fade-in, then a rotation and a move for each segment
 * after a start time, then a fade-out, all played in sequence. When the fade-out ends, the marker
 * removes itself from the map; subclasses can change this through onHideFinished. Every start or
 * hide first cancels whatever is running. The end listener is detached during the cancel, so
 * cancelling does not remove the marker.
 */
package com.redmadrobot.app.presentation.base_order.view.marker

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.createMarkerHideAnimator
import com.redmadrobot.app.util.createMarkerShowAnimator
import com.redmadrobot.app.util.updateMarkerPositionAnimator
import com.redmadrobot.app.util.updateMarkerRotationAnimator
import com.redmadrobot.domain.entity.track.Track

open class MarkerAnimator(private val marker: Marker, val track: Track) {

    companion object Factory {
        private const val MARKER_ANIMATION_INTERVAL = 300L
    }

    private val showAnimator =
            createMarkerShowAnimator(marker, MARKER_ANIMATION_INTERVAL)
    private val hideAnimator =
            createMarkerHideAnimator(marker, MARKER_ANIMATION_INTERVAL)
    /**
     * Filled by buildRouteAnimations on each startAnimation; it already sits between show and hide
     * in sequenceAnimator.
     */
    private val routeAnimator = AnimatorSet()
    private val sequenceAnimator = AnimatorSet().apply {
        playSequentially(showAnimator, routeAnimator, hideAnimator)
    }

    private val endListener = object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            onHideFinished()
        }
    }

    init {
        hideAnimator.addListener(endListener)
    }

    /**
     * Fades out from the current state and removes the marker once the fade ends.
     */
    open fun hide() {
        resetAnimations()
        hideAnimator.start()
    }

    fun startAnimation(time: Long) {
        resetAnimations()
        buildRouteAnimations(time)
        sequenceAnimator.start()
    }

    protected open fun onHideFinished() {
        marker.remove()
    }

    private fun buildRouteAnimations(time: Long) {
        val animations = mutableListOf<Animator>()
        val segmentsAfter = track.segmentsAfter(time)
        val animationList = mutableListOf<MutableList<Animator>>()

        segmentsAfter.forEach { segment ->
            ValueAnimator().apply {
                updateMarkerRotationAnimator(
                        marker,
                        segment.endPoint.latLng,
                        segment.startRotation,
                        segment.startPoint.latLng
                )
            }.also {
                animations.add(it)
            }

            // A negative duration, such as a segment stamped 500 to 400, is clamped to 0, so that
            // move plays with zero duration.
            val duration = segment.endPoint.time - segment.startPoint.time

            ValueAnimator().apply {
                updateMarkerPositionAnimator(
                        marker,
                        segment.endPoint.latLng,
                        if (duration >= 0) duration else 0,
                        segment.startPoint.latLng
                )
            }.also {
                animations.add(it)
            }

            animationList.add(animations)
        }

        routeAnimator.playSequentially(animations)
    }

    /**
     * Android reports a cancel as an end as well, so the listener is detached while cancelling and
     * reattached for the next run.
     */
    private fun resetAnimations() {
        hideAnimator.removeListener(endListener)
        sequenceAnimator.cancel()
        hideAnimator.cancel()
        hideAnimator.addListener(endListener)
    }
}
