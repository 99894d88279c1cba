/*
 * Writes the city id into JSON under the key city, not cityId.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class CityRequest(
    @SerializedName("city") private val cityId: String
)
