/*
 * Maps tracking data in both directions: it builds a ProductRequest from a tariff, city and point,
 * and it turns a network car position plus a caller-supplied timestamp into a domain CarLocation.
 */
package com.redmadrobot.data.track.mapper

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.domain.entity.track.TariffCityPoint
import com.redmadrobot.data.entity.fasten.tracks.NWCarPosition
import com.redmadrobot.data.entity.order_creation.NWGeoPoint
import com.redmadrobot.data.request.ProductRequest
import com.redmadrobot.data.util.requireNotNull

object CarPositionMapper {
    /**
     * Car capacity is fixed at 4; a null city name throws NullPointerException.
     */
    fun mapRequest(requestParams: TariffCityPoint):ProductRequest
    {
        // productId comes from the tariff id, and the point's latitude and longitude are copied
        // into the lat and lon fields of NWGeoPoint.
        return ProductRequest(
            productId = requestParams.tariff.id,
            carCapacity = 4,
            launchRegionId = requestParams.city.name!!,
            point = NWGeoPoint(
                lat = requestParams.point.latitude,
                lon = requestParams.point.longitude
            )
        )
    }


    /**
     * The timestamp is supplied by the caller rather than read from the position. carId and point
     * go through requireNotNull, and the point's lat and lon become a LatLng.
     */
    fun mapCarPosition(timestamp: Long, carPosition: NWCarPosition): CarLocation {
        return CarLocation(
            carId = requireNotNull(carPosition.carId, "carId"),
            position = requireNotNull(carPosition.point, "position").let { LatLng(it.lat, it.lon) },
            timestamp = timestamp
        )
    }
}
