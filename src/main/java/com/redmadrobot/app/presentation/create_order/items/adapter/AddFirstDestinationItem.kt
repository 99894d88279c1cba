/*
 * A static row that supplies only its layout and has an empty bind, so it holds no data.
 * GradientDecoration looks for this type to skip the divider under a preceding FirstPointItem.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Элемент для добавления первой точки назначения
 */
class AddFirstDestinationItem : Item<ViewHolder>() {

    override fun getLayout(): Int = R.layout.ab_item_cofirm_order_add_first_destination_point

    override fun bind(viewHolder: ViewHolder, position: Int) {
    }
}
