/*
 * Maps a network address into the analytics Address2 model. A null id, street or point throws
 * ConvertException, a null house or city becomes an empty string, and the point's lat and lon
 * become a LatLng.
 */
package com.redmadrobot.data.address.convert

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.data.mapping.SourceTypeMapper
import com.redmadrobot.data.entity.address.NWNewAddress
import com.redmadrobot.domain.exception.ConvertException
import com.redmadrobot.analytics.maps.address.Address2 as Address

class AddressConverter {

    fun convert(address: NWNewAddress): Address {
        return Address(
            id = address.id ?: throw ConvertException("'id' must not be null"),
            sourceType = SourceTypeMapper.sourceTypeOrUndefined(address.sourceType),
            name = address.publicPlace,
            street = address.street ?: throw ConvertException("'street' must not be null"),
            apartment = address.entrance,
            house = address.house ?: "",
            coordinates = (address.point ?: throw ConvertException("'point' must not be null"))
                .let { LatLng(it.lat, it.lon) },
            city = address.city ?: ""
        )
    }
}
