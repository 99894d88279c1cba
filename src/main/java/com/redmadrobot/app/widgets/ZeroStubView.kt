/*
 * An empty-state stub with an image, title, subtitle and action text, filled from XML attributes.
 * Each part is set only when its attribute is present. A missing image or action text hides that
 * view, while a missing title or subtitle keeps the layout's own text. setAction gives the action
 * text view a click callback.
 */
package com.redmadrobot.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.redmadrobot.resources.ResourceIds.OrderStatusButtonPanelStyleable
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class ZeroStubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_zero_stub, this)

        // A view built in code skips this, so the layout defaults stay and the action view remains
        // visible.
        if (attrs != null) {
            readAttributes(context, attrs, defStyleAttr)
        }
    }

    fun setAction(listener: () -> Unit) {
        findViewById<TextView>(ViewIds.view_zero_action).setOnClickListener { listener() }
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet, defStyleAttr: Int) {
        // defStyleAttr lets a theme supply default values; the default style resource is 0.
        val typedArray = context?.obtainStyledAttributes(
            attrs,
            OrderStatusButtonPanelStyleable.ZeroStubView,
            defStyleAttr,
            0
        )

        try {
            typedArray?.let { styledAttributes ->

                val image = styledAttributes.getDrawable(1)

                // The drawable at index 1 goes to the image view; without it the view is removed
                // from layout with GONE.
                if (image != null) {
                    findViewById<ImageView>(ViewIds.view_zero_image).setImageDrawable(image)
                } else {
                    findViewById<ImageView>(ViewIds.view_zero_image).visibility = View.GONE
                }

                styledAttributes.getText(3)?.let {
                    findViewById<TextView>(ViewIds.view_zero_title).text = it
                }

                styledAttributes.getText(2)?.let {
                    findViewById<TextView>(ViewIds.view_zero_subtitle).text = it
                }

                // When there is no text at index 0, the elvis branch hides the action view.
                styledAttributes.getText(0)?.let {
                    findViewById<TextView>(ViewIds.view_zero_action).text = it
                } ?: let {
                    findViewById<TextView>(ViewIds.view_zero_action).visibility = View.GONE
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray?.recycle()
        }
    }
}
