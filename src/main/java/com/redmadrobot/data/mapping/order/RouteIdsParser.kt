/*
 * Builds OrderCostAndRoute from a cost and an ampersand-separated id string. parseIds appends
 * every id recursively, and then parseRoute drops the first one, so "10&20&30" gives [20, 30].
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.OrderCostAndRoute

internal object RouteIdsParser {

    fun parseRoute(cost: Int, routeObjectIds: String?): OrderCostAndRoute {
        return try {
            val parsedIds = ArrayList<Int>()

            if (routeObjectIds != null) {
                parseIds(parsedIds, routeObjectIds)
                // The first parsed id is not kept in the route
                parsedIds.removeAt(0)
            }

            OrderCostAndRoute(cost, parsedIds)
        } catch (e: Exception) {
            OrderCostAndRoute(cost, null)
        }
    }

    private fun parseIds(list: MutableList<Int>, routeObjectIds: String) {
        val ampIdx = routeObjectIds.indexOf("&")

        if (ampIdx < 0) {
            list.add(routeObjectIds.toInt())
            return
        }

        val firstPart = routeObjectIds.substring(0, ampIdx)
        list.add(firstPart.toInt())

        val secondIdx = ampIdx + 1
        val secondPart = routeObjectIds.substring(secondIdx)

        parseIds(list, secondPart)
    }
}
