package com.redmadrobot.data.entity.fasten.tracks

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

/**
 * Указатель на машину
 * @property carId Уникальный ид.
 * @property point GEO координаты на текущий момент
 * @property carClass Класс машины (атрибут из списка возможных услуг)
 * @property carCapacity количество пассажиров во время поездки
 * */
class NWCarPosition(
    @SerializedName("car_id") val carId: String?,
    @SerializedName("car_class") val carClass: Int?,
    @SerializedName("car_capacity") val carCapacity: Int?,
    @SerializedName("point") val point: NWGeoPoint?
)
