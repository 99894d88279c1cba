/*
 * Serializable route point holding a name, house, address type and optional coordinates, place and
 * source data. Its display text comes from AddressFormatter.
 */
package com.redmadrobot.b.e.order

import java.io.Serializable

import com.redmadrobot.analytics.maps.address.AddressSource
import com.redmadrobot.taxi.location.LatLngWrapper

/**
 * Only id and coordinates can change after construction; every other field is fixed.
 */
data class NavPoint(
        var id: Int,
        val name: String,
        val house: String?,
        val type: String? = null,
        val subType: PlaceKind,
        val addressType: AddressType,
        val address: String? = null,
        var coordinates: LatLngWrapper? = null,
        val googlePlaceId: String? = null,
        val cityName: String? = null,
        val explorerPoint: ExplorerPoint? = null,
        val sourceInfo: SourceInfo? = null) : Serializable {


    val metatype get() = addressType

    /**
     * Only a street-type point without a house counts as invalid; every other type passes even
     * with a blank house.
     */
    fun isHouseValid(): Boolean {
        return !(metatype == AddressType.STREET && house.isNullOrBlank())
    }


    // Full address with the house appended and parenthesized parts put in front
    val formattedAddress: String
        get() = AddressFormatter.normalize(AddressFormatter.getFullAddress(this))

    class ExplorerPoint(
            val type: PointType,
            val explorerAddress: String) : java.io.Serializable

    enum class PointType {
        CITY,
        STREET,
        ADDRESS,
        PLACE
    }

    class SourceInfo(val sourceId: String?, val source: AddressSource) : Serializable {
        companion object {

            private val DEFAULT = SourceInfo("1", AddressSource.GOOGLE)

            /**
             * Returns the same shared instance on each access, with id "1" and source GOOGLE.
             */
            val default: SourceInfo
                get() {
                    return DEFAULT
                }

        }
    }
}
