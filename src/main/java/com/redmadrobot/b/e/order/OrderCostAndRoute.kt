/*
 * Pairs an integer cost with an optional list of route integers.
 */
package com.redmadrobot.b.e.order

data class OrderCostAndRoute(
        val cost: Int,
        val optimalRoute: List<Int>?
)
