/*
 * Maps digit-string JSON keys to named String charge fields.
 */
package com.redmadrobot.data.entity.rate

import com.google.gson.annotations.SerializedName

/**
 * Keys 3 and 4 have no field, so Gson skips them.
 */
class NWRateExtraChargeLuggage(

        @SerializedName("0")
        val noLuggage: String?,

        @SerializedName("1")
        val trunk: String?,

        @SerializedName("2")
        val trunkAndCabin: String?,

        @SerializedName("5")
        val wagon: String?,

        @SerializedName("6")
        val wagonAndCabin: String?

)
