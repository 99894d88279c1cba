package com.redmadrobot.data.entity.fasten.tariffs

import com.google.gson.annotations.SerializedName

/**
 * Корзина иконок, доступных в Tariff'ах, см. [NWTariff]
 * @property active иконка в активном состоянии
 * @property inactive иконка в не активном состоянии
 * @property map иконка для отображения на карте
 * */
class NWTariffIcons(
    @SerializedName("active") val active: String,
    @SerializedName("inactive") val inactive: String,
    @SerializedName("map") val map: String
)
