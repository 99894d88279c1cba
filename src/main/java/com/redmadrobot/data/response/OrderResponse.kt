/*
 * Reads a single NWOrder from the order key, unlike the list-based order responses.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order.NWOrder

class OrderResponse {
    @SerializedName("order")
    var order: NWOrder? = null
        private set
}
