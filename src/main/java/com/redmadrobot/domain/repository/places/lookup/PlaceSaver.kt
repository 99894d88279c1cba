/*
 * Saves a place for a city, where the place id may be null.
 */
package com.redmadrobot.domain.repository.places.lookup

import com.redmadrobot.geo.CityConfig
import io.reactivex.Completable

interface PlaceSaver {

    fun savePlace(cityConfig: CityConfig, placeId: String?): Completable
}
