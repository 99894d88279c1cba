package com.redmadrobot.data.api.factories.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the order and cost calls: the city they are made in.
 */
open class ServiceTypeRequest(
    @SerializedName("city") val city: String
)
