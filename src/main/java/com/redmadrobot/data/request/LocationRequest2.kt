/*
 * Sends a city with coordinates typed as strings, so latitude and longitude go out as JSON
 * strings.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class LocationRequest2(
    @SerializedName("city") private val city: String,
    @SerializedName("latitude") private val latitude: String,
    @SerializedName("longitude") private val longitude: String
)
