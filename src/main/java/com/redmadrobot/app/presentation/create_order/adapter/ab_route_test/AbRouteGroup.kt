package com.redmadrobot.app.presentation.create_order.adapter.ab_route_test

import com.redmadrobot.app.presentation.create_order.items.adapter.PointItem
import com.redmadrobot.model.point.FullInfoPoint
import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * The route rows of the order screen, one group per row in the order added. Rows can be moved and
 * removed by their position; items lists the points of the point rows in their current order.
 */
class AbRouteGroup : Section() {

    private val rows = mutableListOf<Group>()

    val items: List<FullInfoPoint>
        get() = rows.filterIsInstance<PointItem>().map { it.fullInfoPoint }

    override fun add(group: Group) {
        rows.add(group)
        super.add(group)
    }

    fun movePoint(fromPosition: Int, toPosition: Int) {
        rows.add(toPosition, rows.removeAt(fromPosition))
        update(rows)
    }

    fun removePoint(position: Int) {
        rows.removeAt(position)
        update(rows)
    }
}
