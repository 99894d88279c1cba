/*
 * Maps extra charge types to and from integer codes, 1 for TIPS and 0 for ANY. Since fromValue
 * reads any other code as ANY, a code of 7 comes back as 0.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.ExtraChargeType

object OrderTypeMapper {

    fun fromValue(keyInt: Int): ExtraChargeType = when (keyInt) {
        1 -> ExtraChargeType.TIPS
        else -> ExtraChargeType.ANY
    }

    fun toValue(type: ExtraChargeType): Int = when (type) {
        ExtraChargeType.TIPS -> 1
        ExtraChargeType.ANY -> 0
    }
}
