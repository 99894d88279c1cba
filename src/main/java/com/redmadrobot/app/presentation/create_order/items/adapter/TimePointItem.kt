package com.redmadrobot.app.presentation.create_order.items.adapter

import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Элемент отвечающий за отображение времени на экране создания заказа
 */
class TimePointItem : Item<ViewHolder>() {

    override fun getLayout(): Int = R.layout.ab_item_confirm_order_time_point

    /**
     * Nothing is bound; the layout alone renders the time row.
     */
    override fun bind(viewHolder: ViewHolder, position: Int) {
    }
}
