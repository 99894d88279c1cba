/*
 * Gson model of a car's id, capacity, image links, model, brand, color and license plate, all
 * nullable.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

/**
 * img_url keeps the JSON key's snake_case name, while img_preview_url maps to previewUrl.
 */
class NWCar(
    @SerializedName("id") val id: String?,
    @SerializedName("capacity") val capacity: Int?,
    @SerializedName("img_url") val img_url: String?,
    @SerializedName("img_preview_url") val previewUrl: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("license_plate") val licensePlate: String?
)
