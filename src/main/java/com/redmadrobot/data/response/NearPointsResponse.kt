/*
 * Reads the objects array as NWNearPoint items; PointsResponse reads the same key as NWPoint
 * instead.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.search.NWNearPoint

class NearPointsResponse {
    @SerializedName("objects")
    var nearPoints: List<NWNearPoint>? = null
        private set
}
