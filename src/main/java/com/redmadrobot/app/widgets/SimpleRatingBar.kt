package com.redmadrobot.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Star rating row. Each change reaches the listener as (previous rating, new rating).
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs) {

    fun setRating(rating: Int) {
        this.rating = rating.toFloat()
    }

    /**
     * The number of stars drawn.
     */
    fun setRatingCount(count: Int) {
        numStars = count
    }

    fun setOnRatingChangedListener(listener: PositionListener) {
        var previousRating = rating
        setOnRatingBarChangeListener { _, newRating, _ ->
            listener.onPositionChanged(previousRating, newRating)
            previousRating = newRating
        }
    }
}
