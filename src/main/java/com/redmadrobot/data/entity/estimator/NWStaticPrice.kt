/*
 * Gson-mapped price like NWRegularPrice, except that the regular and promo fares are single Long
 * values rather than ranges. It also adds a price difference and a rule id, and every field is
 * nullable.
 */
package com.redmadrobot.data.entity.estimator

import com.google.gson.annotations.SerializedName

class NWStaticPrice(
        @SerializedName("regular_fare") val regularFare: Long?,
        @SerializedName("promo_fare") val promoFare: Long?,
        @SerializedName("signature") val signature: String?,
        @SerializedName("expired_time") val expiredTime: Long?,
        @SerializedName("price_difference") val priceDifference: Int?,
        @SerializedName("rule_id") val ruleId: String?
)
