/*
 * Holds a pre-order time as a Long and an optional idempotency key that defaults to null.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWFastenPreOrderInfo(

        @SerializedName("pre_order_time")
        val preOrderTime : Long,

        @SerializedName("idempotency_key")
        val idempotencyKey : String? = null

)
