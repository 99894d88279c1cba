/*
 * Wraps a pre-order time as a nullable Long read from pre_order_time.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

class NWPreOrderInfo(
    @SerializedName("pre_order_time") val preOrderTime: Long?
)
