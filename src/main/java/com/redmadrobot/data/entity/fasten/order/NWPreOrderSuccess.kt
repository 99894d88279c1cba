/*
 * Holds only the id of the order whose pre-order succeeded.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWPreOrderSuccess (

        @SerializedName("order_id")
        val orderId : String
)
