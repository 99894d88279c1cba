package com.redmadrobot.domain.order

import java.io.Serializable

/**
 * order may be null; serializing requires RouteOrder to be Serializable.
 */
class OrderSnapshot(
		val isFixed: Boolean,
		val order: RouteOrder?
) : Serializable {
    /**
     * The route a deep link brought, as the city screen reads it.
     */
    val deepLinkOrder: RouteOrder?
        get() = order
}
