/*
 * Gson model of a driver's id, name and integer rating, each nullable.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

class NWDriver(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("rating") val rating: Int?
)
