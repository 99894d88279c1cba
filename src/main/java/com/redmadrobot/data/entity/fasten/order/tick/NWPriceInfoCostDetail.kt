/*
 * Describes one named line of a price breakdown with its amount and cost. The lookup helpers match
 * on name, for example PAID_WAIT or PROMO.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWPriceInfoCostDetail(

        @SerializedName("name")
        val name : String,

        @SerializedName("amount")
        val amount : Long,

        @SerializedName("cost")
        val cost : Long
)
