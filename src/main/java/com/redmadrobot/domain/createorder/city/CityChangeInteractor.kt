package com.redmadrobot.domain.createorder.city

/**
 * Both calls take a saver, so the caller decides what gets persisted.
 */
interface CityChangeInteractor : CityInteractor {

    fun changeCity(cityDataSaver: CityDataSaver)

    fun confirmCity(cityDataSaver: CityDataSaver)
}
