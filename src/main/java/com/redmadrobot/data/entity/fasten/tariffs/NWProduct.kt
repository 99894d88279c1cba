package com.redmadrobot.data.entity.fasten.tariffs

import com.google.gson.annotations.SerializedName

/**
 * Контейнер для группировки Tariff'ов в некоторые логические единицы
 * @property id уникальный ID
 * @property name наименование Product'а
 * @property description описание
 * @property position позиция
 * @property tariffs список Tariff'ов
 * */
class NWProduct(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("position") val position: Int,
    @SerializedName("tariffs") val tariffs: List<NWTariff>
)
