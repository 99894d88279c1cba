/*
 * A static row that supplies only its layout. Its bind is empty, so the row shows the inflated
 * layout unchanged and carries no data.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Элемент для добавления точки
 */
class AddPointItem : Item<ViewHolder>() {

    override fun getLayout(): Int = R.layout.ab_item_confirm_order_add_point

    override fun bind(viewHolder: ViewHolder, position: Int) {
    }
}
