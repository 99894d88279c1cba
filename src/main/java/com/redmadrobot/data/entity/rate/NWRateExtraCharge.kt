/*
 * Gson model of a rate's extra charges: one String per option, plus a nested luggage object.
 */
package com.redmadrobot.data.entity.rate

import com.google.gson.annotations.SerializedName

/**
 * Keys match the Boolean flags in NWRateParams, but values here are Strings and luggage is an
 * object, not a flag.
 */
class NWRateExtraCharge(

        @SerializedName("child_seat")
        val childSeat: String?,

        @SerializedName("animal")
        val animal: String?,

        @SerializedName("use_table")
        val useTable: String?,

        @SerializedName("no_smoke")
        val noSmoke: String?,

        @SerializedName("receipt")
        val receipt: String?,

        @SerializedName("luggage")
        val luggage: NWRateExtraChargeLuggage?,

        @SerializedName("need_money_change")
        val needMoneyChange: String?,

        @SerializedName("yellow_number_car")
        val yellowNumberCar: String?,

        @SerializedName("foreigner")
        val foreigner: String?

)
