/*
 * With no SerializedName, Gson matches JSON values to these exact constant names.
 */
package com.redmadrobot.data.entity.city

enum class NWGeoServiceType {
    GOOGLE, TWO_GIS, EXPLORER
}
