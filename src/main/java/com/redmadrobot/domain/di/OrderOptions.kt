/*
 * Carries an order's optional settings for Gson serialization, with each private field mapped to
 * its snake_case JSON key. Every field is nullable, and Gson by default leaves null fields out of
 * the JSON, so only the options that were set are sent.
 */
package com.redmadrobot.domain.di

import com.google.gson.annotations.SerializedName

class OrderOptions
/**
 * The constructor is module-internal and the fields have no getters, so the values are only read
 * reflectively by Gson.
 */
internal constructor(
    @field:SerializedName("is_preorder") private val isPreorder: Boolean?,
    @field:SerializedName("preorder_time") private val preorderTime: String?,
    @field:SerializedName("additional_phone") private val additionalPhone: String?,
    @field:SerializedName("child_seat") private val isChildSeat: Boolean?,
    @field:SerializedName("child_seat_comment") private val childSeatComment: String?,
    @field:SerializedName("animal") private val isAnimal: Boolean?,
    @field:SerializedName("use_table") private val useTable: Boolean?,
    @field:SerializedName("no_smoke") private val noSmoke: Boolean?,
    @field:SerializedName("foreigner") private val isForeigner: Boolean?,
    @field:SerializedName("receipt") private val receipt: Boolean?,
    @field:SerializedName("luggage") private val luggage: Int?,
    @field:SerializedName("need_money_change") private val needMoneyChange: Boolean?,
    @field:SerializedName("need_money_change_amount") private val needMoneyChangeAmount: Int?,
    @field:SerializedName("yellow_number_car") private val yellowNumberCar: Boolean?
)
