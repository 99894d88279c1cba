/*
 * Groups itemised cost details with an optional total and subtotal. It also carries a required
 * paid-waiting entry that holds a time and its cost.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWTripCost(

        @SerializedName("details")
        val detail : List<NWCostDetail>,

        @SerializedName("total")
        val total : Long?,

        @SerializedName("subtotal")
        val subtotal : Long?,

        @SerializedName("paid_car_waiting")
        val paidCarWaiting : NWPaidCarWait
)
