package com.redmadrobot.data.entity.fasten.tariffs.option

import com.google.gson.annotations.SerializedName

/**
 * @property id ID опции
 * @property position позиция
 * @property name наименование (*для ложи в размере XXX руб., за XXX мин.)
 * @property costId ID платной услуги
 * @property cost стоимость (amount in kopeiks)
 * */
class NWOption(
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: Int,
    @SerializedName("name") val name: String,
    @SerializedName("cost_id") val costId: String,
    @SerializedName("cost") val cost: Int
)
