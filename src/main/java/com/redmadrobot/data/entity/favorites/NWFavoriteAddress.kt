package com.redmadrobot.data.entity.favorites

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

/**
 * Адрес избранного, с GeoPoint
 * @property rutaxiId rutaxi_id
 * @property regionId region_id
 * @property addressId address_id
 * @property addressText address_text
 * @property addressType address_type
 * @property entrance подъезд
 * @property description описание
 * @property comment комментарий к адресу подачи
 * @property point гео точка, представляющая адрес
 * */
class NWFavoriteAddress(
    @SerializedName("rutaxi_id") val rutaxiId: String?,
    @SerializedName("region_id") val regionId: String,
    @SerializedName("address_id") val addressId: String,
    @SerializedName("address_text") val addressText: String,
    @SerializedName("address_type") val addressType: String,
    @SerializedName("entrance") val entrance: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("point") val point: NWGeoPoint
)
