/*
 * Reads the objects array into NWPoint items, exposed as points; the list is null when the key is
 * missing.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.search.NWPoint

class PointsResponse {
    @SerializedName("objects")
    var points: List<NWPoint>? = null
        private set
}
