/*
 * Shows a details button and a cancel button from an inflated layout; callers bind each button
 * separately with its click action and whether its outer bottom corner is rounded, and each bind
 * looks the button up again by id.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.redmadrobot.resources.ResourceIds.ViewIds

import ru.rutaxi.vezet.R

class OrderStatusActionButtonsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attaches the inflated layout to this view, so the button lookups below search inside it.
        LinearLayout.inflate(context, R.layout.view_order_status_details_cancel_buttons, this)
    }

    fun bindDetailsButton(action: (() -> Unit)?, rounded: Boolean) {
        // A null action still sets a listener, leaving the button clickable with no effect.
        findViewById<TextView>(ViewIds.view_order_status_details_cancel_buttons_details).setOnClickListener { action?.invoke() }
        findViewById<TextView>(ViewIds.view_order_status_details_cancel_buttons_details).setBackgroundResource(if (rounded) R.drawable.bg_white_ripple_rounded_corner_left_bottom else R.drawable.bg_white_ripple)
    }

    fun bindCancelButton(action: (() -> Unit)?, rounded: Boolean) {
        findViewById<TextView>(ViewIds.view_order_status_details_cancel_buttons_cancel).setOnClickListener { action?.invoke() }
        findViewById<TextView>(ViewIds.view_order_status_details_cancel_buttons_cancel).setBackgroundResource(if (rounded) R.drawable.bg_white_ripple_rounded_corner_right_bottom else R.drawable.bg_white_ripple)
    }
}
