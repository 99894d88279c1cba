/*
 * Maps an order start payload: the order id, optional car colour, brand, model, id and plate, the
 * car capacity, and a hot flag with an optional coefficient.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

/**
 * The plate arrives as car_license_plate and is exposed as registrationNumber. Kotlin callers may
 * omit carCapacity and hot, which then default to 0 and false.
 */
class NWCustomerOrderStart(

        @SerializedName("order_id")
        val orderId : String,

        @SerializedName("car_color_name")
        val colorName : String?,

        @SerializedName("car_brand_name")
        val brandName : String?,

        @SerializedName("car_model_name")
        val modelName : String?,

        @SerializedName("car_capacity")
        val carCapacity : Int = 0,

        @SerializedName("car_id")
        val carId : String?,

        @SerializedName("car_license_plate")
        val registrationNumber : String?,

        @SerializedName("hot")
        val hot : Boolean = false,

        @SerializedName("hot_coefficient")
        val hotCoefficient : Float?
)
