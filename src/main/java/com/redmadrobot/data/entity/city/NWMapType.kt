/*
 * Maps the JSON values google, 2gis and osm to constants; unknown values give null.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName

enum class NWMapType {
    @SerializedName("google") GOOGLE,
    @SerializedName("2gis") TWO_GIS,
    @SerializedName("osm") OSM
}
