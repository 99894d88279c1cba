/*
 * Gson maps RUB and KZT to these constants; any other code becomes null.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName

enum class NWCurrency {
    @SerializedName("RUB") RUB,
    @SerializedName("KZT") KZT
}
