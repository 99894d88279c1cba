package com.redmadrobot.data.api.service.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.api.factories.request.ServiceTypeRequest
import com.redmadrobot.data.entity.order_creation.NWOrderCreation

/**
 * An order (or the order a cost is asked for) in a city; [tariffIds] limits a cost request to
 * these tariffs.
 */
class CityOrderCreationRequest(
    city: String,
    @SerializedName("order") val order: NWOrderCreation,
    @SerializedName("tariffs") val tariffIds: List<Int>? = null
) : ServiceTypeRequest(city)
