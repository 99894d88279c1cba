/*
 * Loading placeholder row that starts the shimmer animation on its view each time the row is
 * filled.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import kotlinx.android.synthetic.main.item_create_order_history_favourite_loading.view.*
import ru.rutaxi.vezet.R

class HistoryFavouriteLoadingItem : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_history_favourite_loading

    override fun a(viewHolder: i, i: Int) {
        viewHolder.itemView.item_create_order_history_favourite_loading.startShimmer()
    }

    /**
     * Stops the shimmer before calling super, so the animation does not keep running on this view
     * once this override runs.
     */
    override fun a(viewHolder: i) {
        viewHolder.itemView.item_create_order_history_favourite_loading.stopShimmer()
        super.a(viewHolder)
    }
}
