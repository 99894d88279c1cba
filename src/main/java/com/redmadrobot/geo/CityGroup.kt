/*
 * Pairs an optional primary and secondary city with the full city list.
 */
package com.redmadrobot.geo

class CityGroup(
        val primaryCity: CityConfig?,
        val secondaryCity: CityConfig?,
        val cities: List<CityConfig>
) {
    companion object {
        private val EMPTY = CityGroup(null, null, emptyList())
    }
}
