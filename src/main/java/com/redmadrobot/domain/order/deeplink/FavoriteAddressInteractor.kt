/*
 * Maps the address-saving contract onto an event repository. A new favorite is created from a
 * navigation point's formatted address and coordinates. Details are saved with coordinates taken
 * either from a given point or from the stored favorite. A favorite is saved as is. All results
 * are Rx types, returned without subscribing.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.domain.repository.events.EventRepository
import com.redmadrobot.domain.trip.AddressSaver
import io.reactivex.Completable
import io.reactivex.Single

class FavoriteAddressInteractor(
    private val favoritesRepository: EventRepository
) : AddressSaver {

    override fun saveAddress(
        addressType: String,
        description: String,
        comment: String,
        entrance: String,
        navPoint: NavPoint
    ): Single<FavoriteAddress> {
        // The !! operators throw a NullPointerException when the point has no coordinates. This
        // happens at call time, before any Single is returned.
        return favoritesRepository.createEvent(
            navPoint.formattedAddress,
            addressType,
            description,
            comment,
            entrance,
            navPoint.coordinates?.latitude!!,
            navPoint.coordinates?.longitude!!
        )
    }

    override fun saveAddressDetails(
        favoriteAddress: FavoriteAddress,
        name: String,
        address: String,
        enter: String,
        point: NavPoint?
    ): Completable {
        // A null point keeps the favorite's existing location. Otherwise the point's coordinates
        // replace it, and the call throws if they are missing.
        return if (point == null) {
            favoritesRepository.saveEventWithLocation(
                favoriteAddress,
                name,
                address,
                enter,
                favoriteAddress.point.latitude,
                favoriteAddress.point.longitude
            )
        } else {
            favoritesRepository.saveEventWithLocation(
                favoriteAddress,
                name,
                address,
                enter,
                point.coordinates?.latitude!!,
                point.coordinates?.longitude!!
            )
        }
    }

    override fun saveTrip(favoriteAddress: FavoriteAddress): Completable {
        return favoritesRepository.saveEvent(favoriteAddress)
    }
}
