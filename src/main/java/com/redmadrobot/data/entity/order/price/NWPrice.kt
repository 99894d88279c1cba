/*
 * Gson maps two optional price blocks, regular and static, either of which may be absent.
 */
package com.redmadrobot.data.entity.order.price

import com.google.gson.annotations.SerializedName

class NWPrice(
        @SerializedName("regular_price") val regularPriceInfo: NWRegularPriceInfo?,
        @SerializedName("static_price") val staticPriceInfo: NWStaticPriceInfo?
)
