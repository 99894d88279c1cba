/*
 * Carries only the id of the order to refresh, from order_id.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWCustomerOrderRefresh (

        @SerializedName("order_id")
        val orderId : String
)
