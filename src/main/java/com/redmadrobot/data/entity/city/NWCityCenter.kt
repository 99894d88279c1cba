/*
 * Coordinates arrive as strings; the JSON key lon fills the lng property.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName

class NWCityCenter(
    @SerializedName("lat") val lat: String?,
    @SerializedName("lon") val lng: String?
)
