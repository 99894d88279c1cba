package com.redmadrobot.data.entity.order_creation

import com.google.gson.annotations.SerializedName

/**
 * A point on the map as the new back end sends and takes it.
 */
class NWGeoPoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double
)
