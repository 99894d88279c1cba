/*
 * Point reference of house, object_id and enter, all kept as nullable strings.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

class NWOrderPoint(
    @SerializedName("house") val house: String?,
    @SerializedName("object_id") val objectId: String?,
    @SerializedName("enter") val enter: String?
)
