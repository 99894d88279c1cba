/*
 * Binds one row of the order route list built on the shared item_order_point layout. It shows the
 * connector lines above and below, sets the label container's margins, hides the favorite button
 * and clears the container's click state. It then runs bindLabels, bindAddressColor and the
 * address margin step in that order. Subclasses call super.a first and set their own views
 * afterwards, so their changes win over these defaults.
 */
package com.redmadrobot.app.widgets.order_route

import android.view.View
import android.view.ViewGroup
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.setVisible
import kotlinx.android.synthetic.main.item_order_point.view.*
import ru.rutaxi.vezet.R

abstract class BaseOrderPointItem(
    private var hasPrevious: Boolean,
    private var hasNext: Boolean
) : d_2<i>() {

    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.apply {
            item_order_point_favorite.makeGone()
            item_order_point_before_line.setVisible(hasPrevious)
            item_order_point_after_line.setVisible(hasNext)

            val marginY = App.appContext.resources.getDimension(R.dimen.order_point_vertical_margin).toInt()
            (item_order_point_label_container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // A row joined to a neighbour gets no gap on that side: for example, the first of
                // three rows gets marginY on top and 0 below.
                topMargin = if (hasPrevious) 0 else marginY
                bottomMargin = if (hasNext) 0 else marginY
            }
            // Every row type shares this layout, so a reused view drops the expander's listener.
            item_order_point_container.setOnClickListener(null)
            item_order_point_container.isClickable = false

            bindLabels(this)
            bindAddressColor(this)
            applyLabelMargin(this)
        }
    }

    abstract fun bindLabels(view: View)

    open fun bindAddressColor(view: View) = view.run {
        item_order_point_text_address.setTextColor(App.appContext.resources.getColor(R.color.C1))
    }

    private fun applyLabelMargin(view: View) = view.run {
        (item_order_point_text_address.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getExtraTopMargin()
    }

    open fun getExtraTopMargin(): Int = 0

    override fun M_() = R.layout.item_order_point
}
