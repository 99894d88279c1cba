/*
 * Pairs an order id with an optional error code read from the error_code key.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWPreOrderFail(

        @SerializedName("order_id")
        val orderId : String,

        @SerializedName("error_code")
        val errorCode : String?
)
