/*
 * Wraps a list of row views into one card. Rows are stacked top to bottom in a vertical
 * LinearLayout, and an empty View of divider height is inserted before each row whose flag is set.
 * That layout becomes the only child of a CardView whose corner radius and elevation come from
 * dimension resources. buildCard is the public entry point and uses its receiver only for its
 * context.
 */
package com.redmadrobot.app.presentation.order_status.widgets.states

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.redmadrobot.app.extensions.getDimenInPx
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusItem
import ru.rutaxi.vezet.R

private fun buildCardView(
    parent: View,
    items: ArrayList<OrderStatusItem>
): View {
    val context = parent.context

    val linearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    // Order is kept as given, with each divider placed just above its row: for rows A (flag true)
    // and B (flag false) the layout gets divider, A, B.
    items
        .forEach {
            // a divider goes before every item that asks for one
            if (it.visible) {
                linearLayout.addView(createDivider(context))
            }

            // Each row view is added as it is, so it must not already have a parent, or addView
            // throws.
            linearLayout.addView(it.view)
        }

    return CardView(context).apply {
        radius = context.getDimenInPx(R.dimen.card_corner_radius).toFloat()
        cardElevation = context.getDimenInPx(R.dimen.order_status_card_elevation).toFloat()
        addView(linearLayout)
    }
}

private fun createDivider(context: Context): View {
    return View(context).apply {
        // Full width, with the height taken in whole pixels from the divider dimension resource.
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.order_status_card_divider_height)
        )
    }
}

fun View.buildCard(items: ArrayList<OrderStatusItem>): View {
    return buildCardView(this, items)
}
