/*
 * Wraps an NWOrderCreation under the capitalized key Order next to its city; rateIds is null when
 * the caller leaves it out.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWOrderCreation

class OrderCreationRequest(
    @SerializedName("city") private val city: String,
    @SerializedName("Order") private val orderCreation: NWOrderCreation,
    @SerializedName("rate_ids") private val rateIds: List<Int>? = null
)
