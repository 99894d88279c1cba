/*
 * Gson-mapped summary row of a past order. It holds an id, a start time, a status, a region, and
 * addresses as plain strings, plus a flag saying whether the order was rated.
 */
package com.redmadrobot.data.entity.fasten.history

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order.NWFastenOrderStatusType
import org.joda.time.DateTime

/**
 * Only orderId is non-null. The JSON key regionId is camelCase, unlike the snake_case keys beside
 * it, and checkpoints are plain strings here rather than NWAddress objects as in
 * NWHistoryOrderDetails.
 */
class NWHistoryOrder (@SerializedName("order_id") val orderId: String,
                      @SerializedName("start_date") val startDate: DateTime?,
                      @SerializedName("state") val state: NWFastenOrderStatusType?,
                      @SerializedName("regionId") val regionId: String?,
                      @SerializedName("src_address") val srcAddress: String?,
                      @SerializedName("dst_address") val dstAddress: String?,
                      @SerializedName("checkpoints") val checkpoints: List<String>?,
                      @SerializedName("rated") val rated: Boolean?)
