/*
 * Builds NWSuggestInfo from a domain Order. It carries the creation and completion times in
 * milliseconds, with 0 for an absent date, and the coordinates of the pickup point and the last
 * stop.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.order.NWSuggestInfo

internal object SuggestInfoMapper {

    fun toSuggestInfo(source: Order): NWSuggestInfo {
        return NWSuggestInfo(
                orderId = source.id,
                startDate = source.createdDate?.millis ?: 0,
                endDate = source.doneDate?.millis ?: 0,
                srcPoint = mapPoint(source.pickupPoint),
                dstPoint = mapPoint(source.lastStop)
        )
    }

    /**
     * Returns null unless both latitude and longitude are known, so a missing point, NavPoint or
     * coordinates each give null.
     */
    private fun mapPoint(point: FullInfoPoint?): NWSuggestInfo.NWSuggestInfoPoint? {
        val lat = point?.point?.coordinates?.latitude
        val lon = point?.point?.coordinates?.longitude

        return if (lat != null && lon != null) {
            NWSuggestInfo.NWSuggestInfoPoint(
                    lat = lat,
                    lon = lon
            )
        } else null
    }
}
