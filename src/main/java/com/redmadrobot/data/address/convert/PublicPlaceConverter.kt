/*
 * Converts a network public place into a Place2: it first builds the address through
 * AddressConverter, then maps the type held in info through PublicPlaceTypeConverter. Address
 * errors are thrown before the type is checked, and a missing info or type throws
 * ConvertException.
 */
package com.redmadrobot.data.address.convert

import com.redmadrobot.data.entity.address.public_place.NWPublicPlace
import com.redmadrobot.domain.exception.ConvertException
import com.redmadrobot.analytics.maps.address.Place2 as Place

class PublicPlaceConverter(
    private val addressConverter: AddressConverter,
    private val publicPlaceTypeConverter: PublicPlaceTypeConverter
) {

    fun convert(publicPlace: NWPublicPlace): Place {
        val address = addressConverter.convert(publicPlace)

        val type = publicPlace.info?.type
            ?: throw ConvertException("'public_place_type' must not be null")
        val addressType = publicPlaceTypeConverter.convert(type)

        return Place(
            address = address,
            type = addressType
        )
    }
}
