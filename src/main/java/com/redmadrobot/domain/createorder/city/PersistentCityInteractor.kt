package com.redmadrobot.domain.createorder.city

import com.redmadrobot.model.entity.city.CitiesInfo
import com.redmadrobot.model.entity.city.City
import io.reactivex.Single

/**
 * Adds reading and writing of the persistent city on top of CityInteractor.
 */
interface PersistentCityInteractor : CityInteractor {

    fun getPersistentCities(): Single<CitiesInfo>

    fun setPersistentCity(city: City)
}
