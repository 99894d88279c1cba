/*
 * Holds the orders array as NWOrder items, identical in shape to OrderListResponse.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order.NWOrder

class OrdersResponse {
    @SerializedName("orders")
    var orders: List<NWOrder>? = null
        private set
}
