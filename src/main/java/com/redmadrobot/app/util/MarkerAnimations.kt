/*
 * Builds Android property animators for views and for Google Maps markers: fades and scaling for
 * views, and rotation, movement and alpha for markers. No function here calls start, so the caller
 * must start each animator. The two ValueAnimator extensions reuse one animator per marker by
 * clearing its listeners and setting new values.
 */
package com.redmadrobot.app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.redmadrobot.data.util.bearing
import com.redmadrobot.data.util.normalizeDegrees

/**
 * Both fade helpers default to 150 ms and always run over the full alpha range, not from the
 * view's current alpha.
 */
fun fadeOut(view: View, duration: Long = 150L) = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply { this.duration = duration }

fun fadeIn(view: View, duration: Long = 150L) = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply { this.duration = duration }

fun scaleView(view: View, from: Float, to: Float, duration: Long): AnimatorSet {

    val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to)
    val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX, scaleY)
    animatorSet.duration = duration
    return animatorSet
}

fun ValueAnimator.updateMarkerRotationAnimator(
    marker: Marker,
    newPosition: LatLng,
    rotation: Float = marker.rotation,
    markerStartPosition: LatLng = marker.position,
    duration: Long = 225L,
    shouldRotate: Boolean = true
) {

    // Clears listeners from the previous use so an older listener does not keep writing to the
    // marker alongside the new one.
    removeAllUpdateListeners()

    // Equal start and target positions make bearing equal rotation, so the turn is zero and the
    // marker keeps its heading.
    val bearing = if (markerStartPosition == newPosition) {
        rotation
    } else {
        markerStartPosition.bearing(newPosition)
    }

    val degrees = (bearing - rotation).normalizeDegrees()

    this.duration = duration

    setFloatValues(rotation, rotation + degrees)

    // With shouldRotate false the animator still runs for its duration but leaves the marker's
    // rotation unchanged.
    addUpdateListener { animation ->
        if (shouldRotate) {
            marker.rotation = animation.animatedValue as Float
        }
    }
}

fun ValueAnimator.updateMarkerPositionAnimator(
    marker: Marker,
    newPosition: LatLng,
    duration: Long,
    markerStartPosition: LatLng = marker.position
) {

    removeAllUpdateListeners()

    // The names latitude and longitude must match the keys read in the listener below; both are
    // interpolated as Float between the start and target values.
    setValues(
        PropertyValuesHolder.ofFloat("latitude", markerStartPosition.latitude.toFloat(), newPosition.latitude.toFloat()),
        PropertyValuesHolder.ofFloat("longitude", markerStartPosition.longitude.toFloat(), newPosition.longitude.toFloat())
    )

    this.duration = duration

    addUpdateListener { animation ->
        marker.position =
            LatLng((animation.getAnimatedValue("latitude") as Float).toDouble(), (animation.getAnimatedValue("longitude") as Float).toDouble())
    }
}

fun createMarkerShowAnimator(marker: Marker, duration: Long): ValueAnimator =
    createMarkerAlphaAnimator(
        marker,
        duration,
        0f,
        1f
    )

fun createMarkerHideAnimator(marker: Marker, duration: Long): ValueAnimator =
    createMarkerAlphaAnimator(
        marker,
        duration,
        1f,
        0f
    )

fun createMarkerAlphaAnimator(marker: Marker, duration: Long, from: Float, to: Float): ValueAnimator {
    return ValueAnimator.ofFloat(from, to).apply {
        this.duration = duration

        addUpdateListener {
            marker.alpha = it.animatedValue as Float
        }
    }
}
