/*
 * Placeholder row for loading. Binding starts the shimmer, and the other override stops it before
 * calling super. The cast requires the layout view to be a ShimmerView.
 */
package com.redmadrobot.app.presentation.favorites.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.widgets.four_state.ShimmerView
import kotlinx.android.synthetic.main.item_fav_loading.view.*
import ru.rutaxi.vezet.R

class ShimmerItemDelegate : d_2<i>() {

    override fun M_() = R.layout.item_fav_loading

    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.apply {
            (item_favourite_loading as ShimmerView).startShimmer()
        }
    }

    override fun a(viewHolder: i) {
        viewHolder.itemView.apply {
            (item_favourite_loading as ShimmerView).stopShimmer()
        }
        super.a(viewHolder)
    }
}
