/*
 * Gson reads the cities array into NWCity items; the list stays null when the key is missing.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.city.NWCity

class CitiesResponse {
    @SerializedName("cities")
    var cities: List<NWCity>? = null
        private set
}
