/*
 * Gson model of a point with address, name, numeric object id, house, enter, metatype and favorite
 * flag; every property is nullable, so keys missing from the JSON leave null instead of failing.
 */
package com.redmadrobot.data.entity.full_info_point

import com.google.gson.annotations.SerializedName

class NWFullInfoPoint(
    @SerializedName(value = "address")
    val address: String?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "object_id")
    val objectId: Int?,
    @SerializedName(value = "house")
    val house: String?,
    @SerializedName(value = "enter")
    val enter: String?,
    @SerializedName(value = "metatype")
    val metatype: Int?,
    @SerializedName(value = "isFavorite")
    val isFavorite: Boolean?
)
