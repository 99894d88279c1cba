package com.redmadrobot.domain.order.model

import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.route.Route
import java.io.Serializable

/**
 * copy() shares these list instances, so mutating a list in one copy changes it in the other.
 */
data class FastenCreateOrderState(
    val selectedFastenOptions: MutableList<OrderComment> = mutableListOf(),
    val estimatorOptions: MutableList<OrderComment> = mutableListOf(),
    val estimatorPrice: Route = Route.EMPTY,
    var isTaximeter: Boolean = false,
    val routeEtaSeconds: Long? = null,
    val distanceMeters: Long? = null,
) : Serializable
