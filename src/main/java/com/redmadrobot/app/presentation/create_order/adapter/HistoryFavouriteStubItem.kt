/*
 * Static placeholder row: its layout needs no data, so filling it does nothing.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

class HistoryFavouriteStubItem : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_history_favourite_stub

    override fun a(viewHolder: i, i: Int) {
    }
}
