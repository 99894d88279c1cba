/*
 * Same shape as CitiesResponse, but Gson reads the cities key into NWFastenCity items instead of
 * NWCity.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.city.NWFastenCity

class FastenCitiesResponse {
    @SerializedName("cities")
    var cities: List<NWFastenCity>? = null
        private set
}
