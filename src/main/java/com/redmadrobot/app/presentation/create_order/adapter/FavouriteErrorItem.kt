/*
 * Error row for the favourites list: each time it is filled, it hands onReloadListener to the
 * error view's setAction, so the caller decides what a reload does.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import kotlinx.android.synthetic.main.item_create_order_favourite_error.view.*
import ru.rutaxi.vezet.R

class FavouriteErrorItem(
    private val onReloadListener: () -> Unit
) : d_2<i>() {

    override fun M_(): Int = R.layout.item_create_order_favourite_error

    override fun a(viewHolder: i, i: Int) {
        val view = viewHolder.itemView

        with(view.item_create_order_favourite_error) {
            setAction(onReloadListener)
        }
    }
}
