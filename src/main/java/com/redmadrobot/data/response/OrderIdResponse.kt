/*
 * Reads the integer order_id from a response; it stays null when the key is absent.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class OrderIdResponse {
    @SerializedName("order_id")
    var orderId: Int? = null
        private set
}
