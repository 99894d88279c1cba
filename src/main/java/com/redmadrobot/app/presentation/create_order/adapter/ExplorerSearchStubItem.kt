/*
 * Shows a placeholder search row whose only content is the given address text, written into the
 * stub description view each time the row is filled.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import kotlinx.android.synthetic.main.item_explorer_order_search_stub.view.*
import ru.rutaxi.vezet.R

class ExplorerSearchStubItem(
    private val address: String
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_explorer_order_search_stub

    override fun a(viewHolder: i, i: Int) {
        val itemView = viewHolder.itemView
        itemView.item_explorer_order_search_stub_description.text = address
    }
}
