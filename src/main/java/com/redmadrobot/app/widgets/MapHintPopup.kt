/*
 * Shows a text hint pinned to a map coordinate, laid over the map as a FrameLayout. The layout is
 * inflated and its text set once at construction, and the view starts invisible. updatePosition
 * moves the view by translation to the anchor's current screen point, measuring it first if no
 * layout pass has run. show and hide play enter and exit animations.
 */
package com.redmadrobot.app.widgets

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.extensions.inflate
import com.redmadrobot.app.extensions.setAnimationListener
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

/**
 *
 * Виджет для отображения подсказок на мапе
 *
 * @param context Принимает [Context]
 * @param latLng Принимает [LatLng] координаты якоря
 * @param hintText Принимает [CharSequence] текст подсказки
 *
 */
class MapHintPopup(context: Context, private val latLng: LatLng, private val hintText: CharSequence) : FrameLayout(context) {

    /**
     * Half the popup width, cached after the first positive value so later calls reuse it instead
     * of measuring again.
     */
    private var anchorOffset = 0f

    init {
        inflate(R.layout.popup_hint, true)
            .findViewById<TextView>(ViewIds.popup_hint_text)
            .apply { text = hintText }
        // Turning off clipping lets the popup's content draw outside its own bounds, for example
        // during the animations.
        clipChildren = false
        clipToPadding = false
        // Stays hidden until show is called, even if updatePosition has already placed it.
        visibility = View.INVISIBLE
    }

    fun updatePosition(projection: Projection) {
        val position = projection.toScreenLocation(latLng)

        // Before any layout pass both widths are 0, so an unspecified measure gives the popup its
        // natural size.
        if (width == 0 && measuredWidth == 0) {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }

        // A zero or negative offset means it has not been computed yet, so it is worked out again
        // on the next call.
        if (anchorOffset <= 0) {
            // Вычисление отступа
            anchorOffset = measuredWidth.toFloat() / 2
        }

        // TranslationY - смещение вью по оси Y
        translationX = position.x.toFloat() - anchorOffset
        // The anchor's y becomes the top edge of the popup. For example, a 200 px wide popup at
        // screen point (500, 300) gets translation (400, 300).
        translationY = position.y.toFloat()
    }

    /**
     * Включить видимость всплывающего сообщения
     *
     */
    fun show() {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_enter))
        visibility = View.VISIBLE
    }

    /**
     * Отключить видимость всплывающего сообщения
     *
     */
    fun hide(onAnimationEnd: () -> Unit) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.popup_exit)
        animation.fillAfter = true
        // Passes onAnimationEnd as the endAction of the app's listener extension. The view's
        // visibility is not changed here; fillAfter keeps the last animation frame showing.
        animation.setAnimationListener(endAction = onAnimationEnd)
        startAnimation(animation)
    }

}
