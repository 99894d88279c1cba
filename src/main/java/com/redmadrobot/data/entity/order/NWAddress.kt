/*
 * Gson model of an address made of a geo point, a text address and an entrance, each null when
 * absent.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

class NWAddress(
    @SerializedName("point") val point: NWGeoPoint?,
    @SerializedName("address") val address: String?,
    @SerializedName("entrance") val entrance: String?
)
