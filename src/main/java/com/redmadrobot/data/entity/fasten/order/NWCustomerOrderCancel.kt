/*
 * Pairs an order id with an optional fee read from the cancellation_fee key.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWCustomerOrderCancel(

        @SerializedName("order_id")
        val orderId : String,

        @SerializedName("cancellation_fee")
        val cancelFee : Float?
)
