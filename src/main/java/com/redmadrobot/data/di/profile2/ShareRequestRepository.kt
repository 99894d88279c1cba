/*
 * Builds a share link for an order by sending the rider API its pickup, final stop, remaining
 * stops and car details, and returns the URL from the response.
 */
package com.redmadrobot.data.di.profile2

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.vehicle.CarInfo
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.entity.order.NWAddress
import com.redmadrobot.data.entity.share.ShareRequest
import com.redmadrobot.data.mapping.PointMapper
import com.redmadrobot.domain.geo.AddressResolver
import io.reactivex.Single

class ShareRequestRepository(private val shareOrderApi: TripApiProvider<RiderApi>) : AddressResolver {
    override fun resolveAddress(regionId: String, order: Order): Single<String> {
        return shareOrderApi.provide().shareOrder(regionId, order.orderId, buildShareRequest(order))
            .map { it.url }
    }

    /**
     * Any missing part stays null in the request. Checkpoints are null both when there are no
     * remaining stops and when the list is empty, so an empty list is never sent.
     */
    private fun buildShareRequest(order: Order): ShareRequest {
        return ShareRequest(
            pickup = order.pickupPoint?.let { toAddress(it) },
            destination = order.lastStop?.let { toAddress(it) },
            checkpoints = order.remainingStops?.map { toAddress(it) }?.takeIf(List<*>::isNotEmpty),
            carDetails = order.carInfo?.let { toCarDetails(it) }
        )
    }

    /**
     * Each point is converted by PointMapper.toNWAddress.
     */
    private fun toAddress(point: FullInfoPoint): NWAddress {
        return PointMapper.toNWAddress(point)
    }

    /**
     * The model is always sent as null; only brand, color and number come from CarInfo.
     */
    private fun toCarDetails(carInfo: CarInfo): ShareRequest.NWCarDetails {
        return ShareRequest.NWCarDetails(
            model = null,
            brand = carInfo.brand,
            color = carInfo.color,
            carNumber = carInfo.number
        )
    }
}
