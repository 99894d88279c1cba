/*
 * Models the state of an order being created: selected and estimator options, the estimator route,
 * taximeter mode, ETA, distance and a nested price breakdown. Any fixed or taximeter price may be
 * missing at any level.
 */
package com.redmadrobot.domain.order.model

import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.route.Route
import java.io.Serializable

/**
 * The lists are mutable and copy() is shallow, so copies of this state share the same list
 * objects.
 */
data class FastenCreateOrderState(
    val selectedFastenOptions: MutableList<OrderComment> = mutableListOf(),
    val estimatorOptions: MutableList<OrderComment> = mutableListOf(),
    val estimatorPrice: Route = Route.EMPTY,
    var isTaximeter: Boolean = false,
    val routeEtaSeconds: Long? = null,
    val distanceMeters: Long? = null,
    val priceInfo: PriceInfo? = null,
) : Serializable

/** An estimate's fixed and taximeter prices, each before and after the discount, in kopecks. */
class PriceInfo(val fixedPrice: FixedPrice?, val taximeterPrice: TaximeterPrice?) : Serializable

class FixedPrice(val original: Long?, val discounted: Long?) : Serializable

class TaximeterPrice(val original: PriceAmount?, val discounted: PriceAmount?) : Serializable

class PriceAmount(val amount: Long?) : Serializable
