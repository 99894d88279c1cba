/*
 * Gson maps the request body for creating an order onto this type. Only the list of route points
 * is non-null. The rate, preorder flag and time, hourly and corporate flags, extra phone, options
 * and card may all be left null. The preorder time is carried as a string.
 */
package com.redmadrobot.data.entity.order_creation

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order.NWOrderOptions
import com.redmadrobot.data.entity.order.NWOrderPoint

/**
 * The properties corpCard and routeOptimizationType use the JSON keys corp and optimal_route.
 */
class NWOrderCreation(
    @SerializedName("rate_id") val rateId: Int?,
    @SerializedName("points") val points: List<NWOrderPoint>,
    @SerializedName("guid") val guid: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("is_preorder") val isPreorder: Boolean?,
    @SerializedName("preorder_time") val preorderTime: String?,
    @SerializedName("is_hourly_order") val isHourlyOrder: Boolean?,
    // Дополнительный номер телефона.
    @SerializedName("additional_phone") val additionalPhone: String?,
    @SerializedName("options") val options: NWOrderOptions?,
    @SerializedName("is_corp_order") val isCorpOrder: Boolean?,
    @SerializedName("corp") val corpCard: NWCorpCard?,
    @SerializedName("optimal_route") val routeOptimizationType: Int?
)
