/*
 * An Rx mapping function that stamps one fixed LatLng, given at construction, onto each
 * FullInfoPoint passed through it.
 */
package com.redmadrobot.domain.orders.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.functions.Function

class AddressLocationAttacher(
    private val latLng: LatLng
) : Function<FullInfoPoint, FullInfoPoint> {

    override fun apply(t: FullInfoPoint): FullInfoPoint {
        return attachLocation(t)
    }

    fun attachLocation(address: FullInfoPoint): FullInfoPoint {
        // Mutates the incoming point in place and returns that same instance, so anyone else
        // holding it also sees the new coordinates.
        return address.apply {
            point.coordinates = LatLngWrapper(latLng)
        }
    }

}
