/*
 * Gson-mapped price where the regular and promo fares are each a range held as NWEstimateCosts,
 * plus a signature string and an expiry value.
 */
package com.redmadrobot.data.entity.estimator

import com.google.gson.annotations.SerializedName

class NWRegularPrice(
        @SerializedName("regular_fare") val regular: NWEstimateCosts?,
        @SerializedName("promo_fare") val promo: NWEstimateCosts?,
        @SerializedName("signature") val signature: String?,
        @SerializedName("expired_time") val expiredTime: Long?
)
