/*
 * Shows one title and value pair by inflating its layout into itself, then filling both text views
 * once during init.
 */
package com.redmadrobot.app.widgets.order_status

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

/**
 * Title and value come only as constructor arguments, so this view is built in code and its texts
 * are not changed afterwards.
 */
class OrderPropertyView(
    context: Context,
    title: String,
    value: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_order_property, this)
        findViewById<TextView>(ViewIds.item_order_property_text_title).text = title
        findViewById<TextView>(ViewIds.item_order_property_text_value).text = value
    }
}
