/*
 * Infinite-ride point as float lat and lon, plus a drop-off period read unconverted from
 * drop_off_period_sec.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

class NWInfiniteRide(
    @SerializedName("lat") val lat: Float?,
    @SerializedName("lon") val lon: Float?,
    @SerializedName("drop_off_period_sec") val dropOffPeriod: Int?
)
