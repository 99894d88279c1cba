/*
 * Gson maps the current price of an order onto these types, reading three nested parts from one
 * JSON object: itemized regular price details, a static price and paid car waiting.
 */
package com.redmadrobot.data.entity.order.price

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.fasten.order.tick.NWPaidCarWait

class NWCurrentOrderPrice(
    @SerializedName("regular_price") val regularPrice: NWRegularPrice,
    @SerializedName("static_price") val staticPrice: NWStaticPrice,
    @SerializedName("paid_car_waiting") val paidCarWait : NWPaidCarWait
) {

    /**
     * The property is named regular, but Gson reads it from the JSON key details.
     */
    class NWRegularPrice(
        @SerializedName("details") val regular: List<NWDetails>
    )

    /**
     * One named line of the regular price, with an integer total and a text description.
     */
    class NWDetails(
        @SerializedName("name") val name: String,
        @SerializedName("total") val total: Int,
        @SerializedName("description") val description: String
    )

    /**
     * A fixed price given as three integer amounts: regular, subtotal and total.
     */
    class NWStaticPrice(
        @SerializedName("regular") val regular: Int,
        @SerializedName("total") val total: Int,
        @SerializedName("subtotal") val subtotal: Int
    )

}
