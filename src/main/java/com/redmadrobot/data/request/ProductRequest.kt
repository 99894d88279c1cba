/*
 * Names a product with its car capacity, launch region and an NWGeoPoint; all four fields are
 * non-nullable, so each request carries every key.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

class ProductRequest(
    @SerializedName("product_id") private val productId: Int,
    @SerializedName("car_capacity") private val carCapacity: Int,
    @SerializedName("launch_region_id") private val launchRegionId: String,
    @SerializedName("point") private val point: NWGeoPoint
)
