/*
 * Maps a numeric metatype to an AddressType: 0 is STREET, 100 is STOP, and anything else is PLACE.
 */
package com.redmadrobot.data.mapping

import com.redmadrobot.b.e.order.AddressType

object MetatypeMapper {
    fun fromMetatype(metatype: Int) = when (metatype) {
        0 -> AddressType.STREET
        100 -> AddressType.STOP
        else -> AddressType.PLACE
    }
}
