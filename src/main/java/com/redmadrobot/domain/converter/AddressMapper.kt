/*
 * Converts an analytics address into a navigation point with object kind and place type. It joins
 * street and house into one address line and keeps the raw id and source type as source info.
 */
package com.redmadrobot.domain.converter

import com.redmadrobot.analytics.maps.address.Address2 as Address
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.taxi.location.LatLngWrapper
import logging.core.Logger

class AddressMapper {
    fun mapAddress(address: Address): NavPoint {
        return NavPoint(
            id = parseId(address.id),
            name = address.name.orEmpty(),
            house = address.house,
            subType = PlaceKind.OBJECT,
            addressType = AddressType.PLACE,
            address = (address.street + ", " + address.house).trim(),
            coordinates = LatLngWrapper(address.coordinates),
            cityName = address.city,
            sourceInfo = NavPoint.SourceInfo(address.id, address.sourceType)
        )
    }

    /**
     * Returns 0 when the id is not a decimal integer, such as "abc", and logs the failure instead
     * of throwing.
     */
    private fun parseId(id: String): Int {
        var idInt = 0
        try {
            idInt = id.toInt()
        } catch (e: NumberFormatException) {
            Logger.log("Can't convert id to int: $id")
        }

        return idInt
    }
}
