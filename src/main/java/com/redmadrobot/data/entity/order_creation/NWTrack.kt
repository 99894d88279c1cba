/*
 * Gson maps a route track onto this type: an optional id and an optional list of timed points.
 */
package com.redmadrobot.data.entity.order_creation

import com.google.gson.annotations.SerializedName

class NWTrack(
    @SerializedName("id") val id : Long?,
    @SerializedName("track") val points : List<NWTrackPoint>?
)
