package com.redmadrobot.domain.createorder.city

import com.redmadrobot.domain.analytics.CitiesListSource
import com.redmadrobot.model.entity.city.CitiesInfo
import com.redmadrobot.model.entity.city.City
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Adds city observation, the location-filtered list and search analytics to CityInteractor.
 */
interface CitySearchInteractor : CityInteractor {

    fun sendCitySearchQueryEvent(query: String?)

    fun sendCitiesListShownEvent(flag: Boolean, citiesListSource: CitiesListSource)

    fun sendCitySearchFocusEvent(flag: Boolean)

    fun observeCity(): Observable<City>

    fun getAvailableCities(): Single<CitiesInfo>

    fun sendCitySearchOpenedEvent()

    fun sendCitySearchClosedEvent()
}
