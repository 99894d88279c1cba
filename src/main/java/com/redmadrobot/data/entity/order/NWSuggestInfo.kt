/*
 * Gson maps a JSON order suggestion onto this type: an order id, start and end times as Long
 * values, and optional source and destination points.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

class NWSuggestInfo(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("start_date")
        val startDate: Long,
        @SerializedName("end_date")
        val endDate: Long,
        @SerializedName("src_point")
        val srcPoint: NWSuggestInfoPoint?,
        @SerializedName("dst_point")
        val dstPoint: NWSuggestInfoPoint?
) {
    /**
     * Both coordinates are nullable, so a point may arrive with only lat or only lon set.
     */
    class NWSuggestInfoPoint(
            @SerializedName("lat")
            val lat: Double?,
            @SerializedName("lon")
            val lon: Double?
    )
}
