/*
 * Gson model of a point whose latitude and longitude arrive as Strings, so callers must parse them
 * to numbers.
 */
package com.redmadrobot.data.entity.route

import com.google.gson.annotations.SerializedName

class NWRouteCoordinates(

        @SerializedName("lat")
        val lat: String?,

        @SerializedName("lon")
        val lon: String?,

        @SerializedName("metatype")
        val metatype: String?

)
