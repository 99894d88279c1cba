/*
 * Reads the objects array into NWFullInfoPoint items, exposed as fullInfoPoints; the list stays
 * null when objects is missing.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.full_info_point.NWFullInfoPoint

class FullInfoPointsResponse {
    @SerializedName("objects")
    var fullInfoPoints: List<NWFullInfoPoint>? = null
        private set
}
