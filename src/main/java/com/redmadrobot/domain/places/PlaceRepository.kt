/*
 * Text place search in two result shapes, plus lookup of one place by its id.
 */
package com.redmadrobot.domain.places

import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Single

interface PlaceRepository {
    fun searchPlaces(
        query: String,
        sessionId: String
    ): Single<List<FullInfoPoint>>

    fun searchPlacesFiltered(
        query: String,
        sessionId: String?,
        filterLocation: Boolean
    ): Single<List<NavPoint>>

    /**
     * Unless an implementation overrides it, this Single never emits or terminates.
     */
    fun getPlace(googlePlaceId: String): Single<NavPoint> = Single.never()
}
