/*
 * Serializable route between two points in one city, with an optional comment, note and extras.
 */
package com.redmadrobot.domain.order

import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.point.FullInfoPoint
import java.io.Serializable

/**
 * Because extras is a var holding a mutable list, it can be replaced or changed after creation.
 */
class RouteOrder(
        val cityId: String,
        val fromPoint: FullInfoPoint,
        val toPoint: FullInfoPoint,
        val comment: String?,
        var extras: MutableList<OrderComment>? = null,
        val note: String? = null
) : Serializable
