/*
 * Wraps the id of the order whose car arrived, from order_id.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWCustomerCarArrived (

        @SerializedName("order_id")
        val orderId : String
)
