/*
 * Rating body in which mark goes out as a string, comment and name are optional and the city id is
 * required.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class RatingRequest(
    @SerializedName("mark") private val mark: String,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("city") private val cityId: String,
    @SerializedName("name") private val name: String?
)
