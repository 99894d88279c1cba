/*
 * A row for the route's final point. After PointItem's shared binding, it writes the address again
 * and shows or hides an add-point button that invokes the given callback. isRemovable is read by
 * SwipeDeleteCallback to decide whether the row may be dragged or swiped away.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import android.widget.ImageView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.core_ui.views.AutoSizeTextView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.point.getAddress
import com.redmadrobot.resources.R.id as ViewIds
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Элемент отвечающий за конечную точку маршрута (точку прибытия) заказа
 */
class LastPointItem(
    point: FullInfoPoint,
    private val onAddPointClick: () -> Unit,
    private val addPointVisible: Boolean,
    val isRemovable: Boolean
) : PointItem(point) {

    override fun getLayout(): Int = R.layout.ab_item_confirm_order_last_point

    override fun bind(viewHolder: ViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val point = fullInfoPoint

        viewHolder.itemView.apply {
            val addressTextView: AutoSizeTextView =
                findViewById(ViewIds.item_confirm_order_address)
            // Repeats the address PointItem already wrote to this same view id.
            addressTextView.text = point.getAddress()

            val addPointButton: ImageView = findViewById(ViewIds.item_confirm_order_add_point)
            // Visibility is fixed per item instance, so changing it requires building a new item.
            addPointButton.setVisible(addPointVisible)
            addPointButton.setOnClickListener { onAddPointClick.invoke() }
        }
    }
}
