/*
 * Reads the orders array as NWOrder items, with the same key and shape as OrdersResponse.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order.NWOrder

class OrderListResponse {
    @SerializedName("orders")
    var orders: List<NWOrder>? = null
        private set
}
