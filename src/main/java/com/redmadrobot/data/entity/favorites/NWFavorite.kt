package com.redmadrobot.data.entity.favorites

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.search.NWPoint

/**
 * Избранное
 * @property id ID
 * @property name имя
 * @property objectId object_id
 * @property house номер дома
 * @property enter подъезд
 * @property type тип
 * @property point локация
 * */
class NWFavorite(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("object_id") val objectId: Int?,
    @SerializedName("house") val house: String?,
    @SerializedName("enter") val enter: String?,
    @SerializedName("metatype") val metatype: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("object") val point: NWPoint?
)
