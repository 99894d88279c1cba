/*
 * Map type enum whose id is what the map_type column stores.
 */
package com.redmadrobot.data.entity.database.city

enum class DBMapType(val id: Int) {
    GOOGLE(1),
    TWO_GIS(2),
    OSM(3)
}
