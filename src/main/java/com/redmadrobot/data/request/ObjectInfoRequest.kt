/*
 * Describes an object by numeric objectId with optional house, entrance and name and a required
 * city id; entrance goes out under the key enter.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class ObjectInfoRequest(
    @SerializedName("object_id") private val objectId: Int,
    @SerializedName("house") private val house: String?,
    @SerializedName("enter") private val entrance: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("city") private val cityId: String
)
