/*
 * Gson model of a car's color, brand and number, each a nullable string.
 */
package com.redmadrobot.data.entity.car

import com.google.gson.annotations.SerializedName

class NWCarInfo(
    @SerializedName("color") val color: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("number") val number: String?
)
