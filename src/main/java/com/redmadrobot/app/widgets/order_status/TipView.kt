/*
 * Shows one tip amount with its currency sign in a text label, and restyles that label when the
 * view is selected.
 */
package com.redmadrobot.app.widgets.order_status

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.redmadrobot.geo.Currency
import ru.rutaxi.vezet.R

/**
 * Only a code constructor taking a sum and a currency exists, so the lint check for XML-inflatable
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class TipView(
    context: Context,
    val sum: Int,
    currency: Currency
) : FrameLayout(context) {

    init {
        inflate(context, R.layout.view_tip, this)
        findViewById<TextView>(ViewIds.view_tip).text = resources.getString(
            R.string.tips_size_text,
            sum,
            currencySign(context, currency)
        )
    }

    /**
     * Selected uses colour C0 on the red circle background, and unselected uses C4 with no
     * background.
     */
    override fun setSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.view_tip).setTextColor(resources.getColor(if (selected) R.color.C0 else R.color.C4))
        findViewById<TextView>(ViewIds.view_tip).background = if (selected) {
            resources.getDrawable(R.drawable.bg_circle_red_solid)
        } else {
            null
        }
    }
}
