/*
 * One track sample: latitude and longitude under the JSON keys lat and lon, plus a Long time, all
 * nullable.
 */
package com.redmadrobot.data.entity.order_creation

import com.google.gson.annotations.SerializedName

class NWTrackPoint(
    @SerializedName("lat") val latitude : Double?,
    @SerializedName("lon") val longitude : Double?,
    @SerializedName("time") val time : Long?
)
