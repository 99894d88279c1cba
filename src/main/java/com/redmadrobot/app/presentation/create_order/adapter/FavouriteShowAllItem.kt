/*
 * Row with a single show-all button. Filling the row sets a click listener that calls onShowAll,
 * replacing any listener that a reused view held before.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import kotlinx.android.synthetic.main.item_create_order_favourite_show_all.view.*
import ru.rutaxi.vezet.R

class FavouriteShowAllItem(
    private val onShowAll: () -> Unit
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_favourite_show_all

    override fun a(viewHolder: i, i: Int) {
        val itemView = viewHolder.itemView

        with(itemView.item_create_order_favourite_show_all_button) {
            setOnClickListener { onShowAll() }
        }
    }
}
