package com.redmadrobot.domain.createorder.city

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import io.reactivex.Single

/**
 * Adds reading and writing of the persistent city on top of CityView.
 */
interface PersistentCityView : CityView {

    fun getPersistentCities(): Single<CityGroup>

    fun savePersistentCity(city: CityConfig)
}
