package com.redmadrobot.data.entity.fasten.tariffs

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.fasten.tariffs.option.NWOption

/**
 * Сущность результата
 * @property id уникальный ID
 * @property name наименование
 * @property description описание
 * @property position позиция
 * @property options список опций
 * */
class NWTariffResult(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("position") val position: Int,
    @SerializedName("options") val options: List<NWOption>
)
