/*
 * Lists the map providers a CityConfig can pick through its mapType.
 */
package com.redmadrobot.geo

enum class MapProvider {
    GOOGLE,

    TWO_GIS,

    OSM
}
