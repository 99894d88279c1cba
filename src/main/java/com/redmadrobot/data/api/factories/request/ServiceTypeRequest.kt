package com.redmadrobot.data.api.factories.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWOrderCreation

/**
 * Body of the order and cost calls: the city, the order (or the order a cost is asked for) and, for
 * a cost, the tariffs it is asked for. Retrofit writes the declared type, so every field is here.
 */
open class ServiceTypeRequest(
    @SerializedName("city") val city: String,
    @SerializedName("order") val order: NWOrderCreation?,
    @SerializedName("tariffs") val tariffIds: List<Int>? = null
)
