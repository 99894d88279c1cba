package com.redmadrobot.data.entity.fasten.tracks

import com.google.gson.annotations.SerializedName

/**
 * Данные о ближайших машинах
 * @property cars указатели на машины
 * */
class NWTracksResponse(
    @SerializedName("cars") val cars: List<NWCarPosition>?
)
