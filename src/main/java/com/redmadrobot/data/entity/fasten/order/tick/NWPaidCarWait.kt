/*
 * Holds a paid-waiting time as a Long and its cost, read from time_cost.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWPaidCarWait (

        @SerializedName("time")
        val time : Long,

        @SerializedName("time_cost")
        val cost : Int)
