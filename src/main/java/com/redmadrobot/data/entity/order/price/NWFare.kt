package com.redmadrobot.data.entity.order.price

import com.google.gson.annotations.SerializedName

/**
 * Диапазон тарифов. При минимальном и максимальном тарифах возможно совпадение.
 */
class NWFare(
        @SerializedName("min_fare") val minFare: Int?,
        @SerializedName("max_fare") val maxFare: Int?
)
