/*
 * Gson-mapped holder of client, driver and point coordinates as nullable string lists, with one
 * inner list per point.
 */
package com.redmadrobot.data.entity.coordinates

import com.google.gson.annotations.SerializedName

class NWCoordinates(
        @SerializedName("client")
        val client: List<String>?,

        @SerializedName("driver")
        val driver: List<String>?,

        @SerializedName("points")
        val points: List<List<String>>?
)
