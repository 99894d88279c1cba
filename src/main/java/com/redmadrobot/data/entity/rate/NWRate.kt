/*
 * Gson model of one rate as the server sends it, grouping its id and name with nested params,
 * extra charges and info objects.
 */
package com.redmadrobot.data.entity.rate

import com.google.gson.annotations.SerializedName

class NWRate(

        @SerializedName("id")
        val id: Int?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("params")
        val params: NWRateParams?,

        @SerializedName("extra_charges")
        val extraCharges: NWRateExtraCharge?,

        @SerializedName("info")
        val info: NWRateInfo?

)
