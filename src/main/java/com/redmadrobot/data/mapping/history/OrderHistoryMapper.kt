/*
 * Converts network order records into history list entries, one HistoryOrder per NWOrder and in
 * the same order. mapOrders fills the order-level fields and hands each point list to mapPoints,
 * which wraps each network point in a FullInfoPoint built around a NavPoint. Required values are
 * checked with requireNotNull and labelled by field name. Nothing here catches a failure, so a bad
 * order or point is not skipped.
 */
package com.redmadrobot.data.mapping.history

import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.full_info_point.NWFullInfoPoint
import com.redmadrobot.data.entity.order.NWOrder
import com.redmadrobot.data.mapping.MetatypeMapper
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.util.requireNotNull

internal object OrderHistoryMapper {

    fun mapOrders(orders: List<NWOrder>): List<HistoryOrder> =
            ArrayList<HistoryOrder>(orders.size).apply {
                for (order in orders) {
                    // Status 5 is set to STATUS_CAR_WAIT directly, and other codes are matched
                    // against OrderStatus.value, so an unknown code passes null to the check.
                    // rated is true whenever the review has any mark, and null flags count as
                    // false.
                    add(
                            HistoryOrder(
                                    id = order.id.toString(),
                                    createdDate = order.createdDate,
                                    status = requireNotNull(
                                            if (order.status == 5) OrderStatus.STATUS_CAR_WAIT
                                            else OrderStatus.values()
                                                    .firstOrNull { it.value == order.status },
                                            "status"
                                    ),
                                    regionId = null,
                                    points = mapPoints(order.points),
                                    rated = order.review?.mark != null,
                                    isCanceled = order.isCanceled == true,
                                    isHourlyOrder = order.isHourlyOrder == true
                            )
                    )
                }
            }

    /**
     * A null list stays null rather than becoming empty. Blank enter, house and address become
     * null. type is always null and subType is resolved from null, so the place kind is never
     * taken from the network point.
     */
    private fun mapPoints(points: List<NWFullInfoPoint>?): List<FullInfoPoint>? = points
            ?.let { pointsNonNull ->
                ArrayList<FullInfoPoint>(pointsNonNull.size).apply {
                    for (point in pointsNonNull) {
                        add(
                                FullInfoPoint(
                                        enter = point.enter.takeUnless { it.isNullOrBlank() },
                                        point = NavPoint(
                                                id = requireNotNull(point.objectId, "objectId").toInt(),
                                                name = requireNotNull(point.name, "name"),
                                                house = point.house.takeUnless { it.isNullOrBlank() },
                                                type = null,
                                                subType = PlaceMapper.resolveObjectKindByName(null),
                                                addressType = MetatypeMapper.fromMetatype(requireNotNull(point.metatype, "metatype").toInt()),
                                                address = point.address.takeUnless { it.isNullOrBlank() }
                                        ),
                                        isFavorite = point.isFavorite == true
                                )
                        )
                    }
                }
            }
}
