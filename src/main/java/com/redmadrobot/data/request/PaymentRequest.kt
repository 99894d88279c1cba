/*
 * Payment body with integer sum and type and the city id sent under the key city.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class PaymentRequest(
    @SerializedName("sum") private val sum: Int,
    @SerializedName("type") private val type: Int,
    @SerializedName("city") private val cityId: String
)
