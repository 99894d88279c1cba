/*
 * Ties an order id to its list of trip costs, an optional final static price and a price
 * breakdown. The price breakdown is required, unlike the final static price.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWOrderTick(

        @SerializedName("order_id")
        val orderId: String,

        @SerializedName("trip_costs")
        val tripCost: List<NWTripCost>,

        @SerializedName("final_static_price")
        val finalStaticPrice: NWFinalStaticPrice?,

        @SerializedName("price_info")
        val priceInfo: NWPriceInfo)
