/*
 * Contract for persisting an address and its details with RxJava types. saveAddress emits the
 * created Address2, while saveAddressDetails and saveTrip only signal completion or error.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.app.model.Address2
import com.redmadrobot.b.e.order.NavPoint
import io.reactivex.Completable
import io.reactivex.Single

interface AddressSaver {

    /**
     * Entrance, apartment and comment have defaults, but point comes after them, so a caller that
     * skips the defaults must pass point by name.
     */
    fun saveAddress(title: String,
                    entrance: String = "",
                    apartment: String = "",
                    comment: String = "",
                    point: NavPoint): Single<Address2>

    /**
     * Unlike point in saveAddress, favorite may be null here, and entrance, apartment and comment
     * have no defaults.
     */
    fun saveAddressDetails(address: Address2,
                           entrance: String,
                           apartment: String,
                           comment: String,
                           favorite: NavPoint?): Completable

    fun saveTrip(address: Address2): Completable
}
