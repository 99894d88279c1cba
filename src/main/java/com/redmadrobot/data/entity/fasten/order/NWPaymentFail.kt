/*
 * Holds only the id of the order whose payment failed.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWPaymentFail (

        @SerializedName("order_id")
        val orderId : String
)
