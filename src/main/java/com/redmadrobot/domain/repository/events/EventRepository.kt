/*
 * Event storage contract. loadEvents yields NamedPoint values, while fetchEvents, createEvent and
 * both save methods work with Address2. deleteEvent and updateEventDetails address an event by its
 * integer index rather than by an id.
 */
package com.redmadrobot.domain.repository.events

import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Single

interface EventRepository {

    /**
     * A mutable, nullable current user that implementations must hold.
     */
    var currentUser: FullInfoPoint?

    val cachedEvents: List<NamedPoint>?

    fun loadEvents(): Single<List<NamedPoint>>

    fun fetchEvents(): Single<List<Address2>>

    fun createEvent(address: String, addressType: String, description: String, comment: String, entrance: String, lat: Double, lon: Double): Single<Address2>

    fun saveEvent(resultAddress: Address2): Completable

    fun saveEventWithLocation(
        resultAddress: Address2, title: String, address: String,
        entrance: String, latitude: Double, longitude: Double
    ): Completable

    fun deleteEvent(index: Int): Completable

    /**
     * The house, entrance and name parameters are each nullable.
     */
    fun updateEventDetails(index: Int, house: String?, entrance: String?, name: String?): Completable
}
