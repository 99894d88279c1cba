/*
 * A row for a middle route point. It adds only its layout to PointItem's binding. Its type alone
 * makes GradientDecoration draw a divider under it and makes SwipeDeleteCallback allow dragging
 * and swiping it.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

class IntermediatePointItem(
    point: FullInfoPoint
) : PointItem(point) {

    override fun getLayout(): Int =
        R.layout.ab_item_confirm_order_intermediate_point
}
