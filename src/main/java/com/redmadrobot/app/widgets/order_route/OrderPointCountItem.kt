/*
 * Binds the collapsed middle of a route as one row that shows the number of hidden addresses
 * instead of a letter, with text from addressResId filled with the plural form of count. The click
 * handler is not stored; it is fetched from onExpandButtonClickProvider each time the row is
 * bound.
 */
package com.redmadrobot.app.widgets.order_route

import android.view.View
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.getColorCompat
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.plural.PluralFormatter
import kotlinx.android.synthetic.main.item_order_point.view.*
import ru.rutaxi.vezet.R

class OrderPointCountItem(
    private val count: Int,
    private val addressResId: Int,
    private val onExpandButtonClickProvider: () -> (() -> Unit)?,
    hasPrevious: Boolean,
    hasNext: Boolean,
) : BaseOrderPointItem(hasPrevious, hasNext) {

    override fun a(viewHolder: i, position: Int) {
        super.a(viewHolder, position)
        viewHolder.itemView.run {
            item_order_point_count.text = count.toString()
            item_order_point_container.setBackgroundResource(R.drawable.bg_white_ripple)
            // super.a has already removed the listener and set isClickable to false.
            // setOnClickListener makes the container clickable again, so a null result leaves a
            // plain, non-clickable row.
            onExpandButtonClickProvider()?.let { onExpandClick ->
                item_order_point_container.setOnClickListener { onExpandClick() }
            }
            item_order_point_text_address.text = context.resources.getString(
                addressResId,
                PluralFormatter.formatPlural(App.appContext, R.array.addresses, count)
            )
        }
    }

    override fun bindAddressColor(view: View) = view.run {
        item_order_point_text_address.setTextColor(view.context.getColorCompat(R.color.C1))
    }

    override fun bindLabels(view: View) = view.run {
        item_order_point_letter.makeGone()
        item_order_point_count.makeVisible()
        item_order_point_hourly.makeGone()
    }
}
