/*
 * Gson model of one leg of a route: its type, cost as a String, duration as an Int, arrival time,
 * geometry string and stop detail.
 */
package com.redmadrobot.data.entity.route

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class NWLeg(

        @SerializedName("type")
        val type: NWLegType?,

        @SerializedName("cost")
        val cost: String?,

        @SerializedName("duration")
        val duration: Int?,

        @SerializedName("arrival")
        val arrival: DateTime?,

        @SerializedName("geometry")
        val geometry: String?,

        @SerializedName("detail")
        val detail: NWLegsDetail?

)
