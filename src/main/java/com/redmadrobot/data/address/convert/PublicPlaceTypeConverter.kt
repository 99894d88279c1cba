/*
 * Maps public place type strings onto AddressType.
 */
package com.redmadrobot.data.address.convert

import com.redmadrobot.analytics.maps.address.AddressType

class PublicPlaceTypeConverter {

    /**
     * Keys are upper case, so the second lookup in convert catches input such as "subway";
     * RAILWAY_STATION maps to TRAIN_STATION.
     */
    private val typeMap = mapOf(
        "AIRPORT" to AddressType.AIRPORT,
        "SUBWAY" to AddressType.SUBWAY,
        "RAILWAY_STATION" to AddressType.TRAIN_STATION,
        "BUS_STATION" to AddressType.BUS_STATION
    )

    // Exact match first, then the upper-cased key, else UNDEFINED
    fun convert(type: String): AddressType {
        return typeMap[type] ?: typeMap[type.uppercase()] ?: AddressType.UNDEFINED
    }
}
