package com.redmadrobot.domain.createorder.city

/**
 * Both calls take a saver, so the caller decides what gets persisted.
 */
interface CityDestroyView : CityView {

    fun onCloseWithSaver(cityDataSaver: CityDataSaver)

    fun onDestroyWithSaver(cityDataSaver: CityDataSaver)
}
