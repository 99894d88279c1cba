/*
 * Pairs a city id with a blocking URL from JSON; either may be null.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName

class NWBlockingInfo(
    @SerializedName("rutaxi_id") val cityId: String?,    // id города
    @SerializedName("blocking_url") val blockingUrl: String?
)
