/*
 * Two lookups, by coordinates and by name, each of which turns an optional FastenSession into
 * FastenCredentials delivered as a Single.
 */
package com.redmadrobot.domain.repository.places.lookup

import com.redmadrobot.model.fasten.FastenSession
import com.redmadrobot.model.order.credentials.FastenCredentials
import io.reactivex.Single

interface PlaceLookup {

    fun findPlaceByCoordinates(paymentCredentials: FastenSession?): Single<FastenCredentials>

    fun findPlaceByName(paymentCredentials: FastenSession?): Single<FastenCredentials>
}
