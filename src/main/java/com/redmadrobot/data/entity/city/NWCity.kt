/*
 * Gson model of a city: name, map type, center, default rate and currency. The JSON key track
 * fills needToShowTracks, and a missing key leaves that field null.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.rate.NWRate

class NWCity(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,       // название города
    @SerializedName("map_type") val mapType: NWMapType?,  // тип карты
    @SerializedName("center") val center: NWCityCenter?,
    @SerializedName("defaultRate") val defaultRate: NWRate?,
    @SerializedName("currency") val currency: NWCurrency?,  // валюта города
    @SerializedName("track") val needToShowTracks: Boolean?
)
