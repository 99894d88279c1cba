/*
 * Static row: M_ gives item_create_order_by_time, and the a override sets nothing on the view.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

class OrderByTimeItem : d_2<i>() {

    override fun M_(): Int = R.layout.item_create_order_by_time

    override fun a(viewHolder: i, position: Int) {}
}
