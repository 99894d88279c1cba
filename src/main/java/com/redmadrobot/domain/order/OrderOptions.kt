package com.redmadrobot.domain.order

import java.io.Serializable

/**
 * order defaults to null; serializing requires RouteOrder to be Serializable.
 */
class OrderOptions(val isRoundTrip: Boolean, val isExpress: Boolean, val order: RouteOrder? = null) : Serializable {
    /**
     * The route a deep link brought, as the order screen reads it.
     */
    val deepLinkOrder: RouteOrder?
        get() = order
}
