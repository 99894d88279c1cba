/*
 * Gson model of a rate's options: Boolean feature flags, Int limits for pre-orders and automatic
 * payment, and two phone strings. Every field is nullable, so a key absent from the JSON reads as
 * null rather than false or zero.
 */
package com.redmadrobot.data.entity.rate

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, such as terminal, card_payment and tax;
 * renaming a property is harmless, but each SerializedName value must keep matching the key in the
 * JSON.
 */
class NWRateParams(

        @SerializedName("terminal")
        val sberbank: Boolean?,

        @SerializedName("corp")
        val corpCardPayment: Boolean?,

        @SerializedName("card_payment")
        val handCardPayment: Boolean?,

        @SerializedName("auto_card_payment")
        val autoBankCardPayment: Boolean?,

        @SerializedName("pre_order")
        val preOrder: Boolean?,

        @SerializedName("max_time_for_preorder")
        val maxTimeForPreorder: Int?,

        @SerializedName("max_time_for_preorder_for_autopay")
        val maxTimeForBankCardPreorder: Int?,

        @SerializedName("hour")
        val hour: Boolean?,

        @SerializedName("child_seat")
        val childSeat: Boolean?,

        @SerializedName("animal")
        val animal: Boolean?,

        @SerializedName("use_table")
        val useTable: Boolean?,

        @SerializedName("no_smoke")
        val noSmoke: Boolean?,

        @SerializedName("foreigner")
        val foreigner: Boolean?,

        @SerializedName("receipt")
        val receipt: Boolean?,

        @SerializedName("luggage")
        val luggage: Boolean?,

        @SerializedName("need_money_change")
        val needMoneyChange: Boolean?,

        @SerializedName("yellow_number_car")
        val yellowNumberCar: Boolean?,

        @SerializedName("driver_phone")
        val driverPhone: String?,

        @SerializedName("operator_phone")
        val operatorPhone: String?,

        @SerializedName("min_cost_for_autopay")
        val minCostAutoPay: Int?,

        @SerializedName("max_cost_for_autopay")
        val maxCostAutoPay: Int?,

        @SerializedName("tax")
        val taximeter: Boolean?

)
