/*
 * Holds a price breakdown: itemised details, an optional total and a type string. The helpers in
 * NWPriceInfoKt search these details by name.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWPriceInfo(
        @SerializedName("details")
        val details : List<NWPriceInfoCostDetail>,

        @SerializedName("total")
        val total : Long?,

        @SerializedName("type")
        val type : String?
)
