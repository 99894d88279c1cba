/*
 * Gson-mapped coordinate pair; JSON "latitude" and "longitude" fill lat and lon.
 */
package com.redmadrobot.data.entity.estimator

import com.google.gson.annotations.SerializedName

class NWEstPoint(
        @SerializedName("latitude") val lat: Double?,
        @SerializedName("longitude") val lon: Double?
)
