/*
 * Asks the rider API to share an order in a region and returns the URL it gives back; a null URL
 * makes the Single fail with a NullPointerException.
 */
package com.redmadrobot.data.di.profile2

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.domain.geo.AddressResolver
import io.reactivex.Single

class ShareOrderRepository(private val shareOrderApi: TripApiProvider<RiderApi>) : AddressResolver {
    override fun resolveAddress(regionId: String, order: Order): Single<String> {
        return shareOrderApi.provide()
            .postOrderShare(regionId, order.orderId)
            .map { it.url!! }
    }
}
