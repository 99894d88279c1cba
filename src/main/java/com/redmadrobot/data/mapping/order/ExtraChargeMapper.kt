/*
 * Converts a network extra charge into ExtraCharge. Cost and type are required, and
 * OrderTypeMapper reads the numeric type, where 1 means TIPS and any other code means ANY.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.ExtraCharge
import com.redmadrobot.data.entity.order.NWExtraCharge
import com.redmadrobot.data.util.requireNotNull

object ExtraChargeMapper {

    fun map(source: NWExtraCharge) = ExtraCharge(
            cost = requireNotNull(source.cost, "cost"),
            type = OrderTypeMapper.fromValue(requireNotNull(source.type, "type").toInt()),
            creationDateTime = source.creationDateTime
    )
}
