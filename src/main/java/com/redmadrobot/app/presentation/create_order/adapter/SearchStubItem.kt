/*
 * A Groupie list row that inflates the search stub layout. On every bind it wires the layout's
 * single button to the listener given at construction. That callback is the row's only state.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import android.widget.Button
import com.redmadrobot.resources.R.id as ViewIds
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Элемент-заглушка поиска с кнопкой открытия карты.
 */
class SearchStubItem(
    private val onOpenMapListener: () -> Unit
) : Item<ViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.item_create_order_search_stub
    }

    /**
     * The click listener is set again on each bind, so a recycled view always calls this item's
     * listener.
     */
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val openMap: Button = findViewById(ViewIds.item_create_order_search_stub_button)
            openMap.setOnClickListener {
                onOpenMapListener()
            }
        }
    }
}
