/*
 * Gson-mapped full record of one past order, the detailed counterpart of NWHistoryOrder. Its
 * addresses come as NWAddress objects, and it adds the final cost, the rider rating, a product id,
 * payment state through NWHistoryPayment, the chosen NWOption entries and the rider's comment.
 */
package com.redmadrobot.data.entity.fasten.history

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.estimator.NWOption
import com.redmadrobot.data.entity.order.NWAddress
import com.redmadrobot.data.entity.order.NWFastenOrderStatusType
import org.joda.time.DateTime

/**
 * Every field except orderId is nullable, so readers must handle missing values. The property
 * sartdDate is filled from the JSON key start_date. cost and rating are Int while productId is
 * Long.
 */
class NWHistoryOrderDetails (@SerializedName("order_id") val orderId: String,
                             @SerializedName("start_date") val sartdDate: DateTime?,
                             @SerializedName("state") val state: NWFastenOrderStatusType?,
                             @SerializedName("pickup") val pickup: NWAddress?,
                             @SerializedName("checkpoints") val checkpoints: List<NWAddress>?,
                             @SerializedName("destination") val destination: NWAddress?,
                             @SerializedName("final_rider_cost") val cost: Int?,
                             @SerializedName("rider_rating") val rating: Int?,
                             @SerializedName("product_id") val productId: Long?,
                             @SerializedName("payment") val payment: NWHistoryPayment?,
                             @SerializedName("options") val options: List<NWOption>?,
                             @SerializedName("rider_comment") val comment: String?)
