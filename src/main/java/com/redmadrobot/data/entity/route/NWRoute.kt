/*
 * Gson model of a whole route: summary fields such as type, cost, duration, arrival and status,
 * plus its list of legs.
 */
package com.redmadrobot.data.entity.route

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * legs may be null as well as empty, so callers handle both.
 */
class NWRoute(

        @SerializedName("description")
        val description: String?,

        @SerializedName("type")
        val type: NWRouteType?,

        @SerializedName("cost")
        val cost: String?,

        @SerializedName("duration")
        val duration: Int?,

        @SerializedName("arrival")
        val arrival: DateTime?,

        @SerializedName("legs")
        val legs: List<NWLeg>?,

        @SerializedName("status")
        val status: String?

)
