/*
 * Gson model of order options: boolean flags plus a luggage count and a money change amount, all
 * nullable, so any key missing from the JSON stays null.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON key terminal is read into sberbank and card_payment into handCardPayment, so these
 * property names differ from the wire format.
 */
class NWOrderOptions(
    @SerializedName("child_seat") val childSeat: Boolean?,
    @SerializedName("child_seat_comment") val childSeatComment: String?,
    @SerializedName("animal") val animal: Boolean?,
    @SerializedName("use_table") val useTable: Boolean?,
    @SerializedName("no_smoke") val noSmoke: Boolean?,
    @SerializedName("foreigner") val foreigner: Boolean?,
    @SerializedName("receipt") val receipt: Boolean?,
    @SerializedName("luggage") val luggage: Int?,
    @SerializedName("need_money_change") val needMoneyChange: Boolean?,
    @SerializedName("need_money_change_amount") val needMoneyChangeAmount: Int?,
    @SerializedName("yellow_number_car") val yellowNumberCar: Boolean?,
    @SerializedName("terminal") val sberbank: Boolean?,
    @SerializedName("card_payment") val handCardPayment: Boolean?,
    @SerializedName("auto_card_payment") val autoCardPayment: Boolean?
)
