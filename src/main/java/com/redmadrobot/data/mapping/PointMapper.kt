/*
 * Builds FullInfoPoint values from backend full-info and nearby-point responses and from an
 * Android Address. It also turns a FullInfoPoint back into an NWAddress for requests. The backend
 * converters reuse MetatypeMapper for the address type and PlaceMapper for the place kind, and
 * they replace blank strings with null.
 */
package com.redmadrobot.data.mapping

import android.location.Address
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.full_info_point.NWFullInfoPoint
import com.redmadrobot.data.entity.order.NWAddress
import com.redmadrobot.data.entity.order_creation.NWGeoPoint
import com.redmadrobot.data.entity.search.NWNearPoint
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.StringResolver

object PointMapper {
    /**
     * subType is always OBJECT here, because resolveObjectKind receives null. A missing isFavorite
     * counts as false.
     */
    fun fullInfoToPoint(it: NWFullInfoPoint, resourceManager: StringResolver) =
        FullInfoPoint(
            point = NavPoint(
                id = it.objectId.requireNotNull("objectId").toInt(),
                name = it.name.requireNotNull("name"),
                house = it.house.let { house ->
                    if (house.isNullOrBlank()) null else it.house
                },
                type = null,
                subType = PlaceMapper.resolveObjectKind(null, resourceManager),
                addressType = MetatypeMapper.fromMetatype(it.metatype.requireNotNull("metatype").toInt()),
                address = it.address.let { address ->
                    if (address.isNullOrBlank()) null else it.address
                },
            ),
            enter = it.enter.let { enter ->
                if (enter.isNullOrBlank()) null else it.enter
            },
            isFavorite = it.isFavorite ?: false
        )

    /**
     * The nearby response supplies no address or entrance, so both are null and the point is never
     * a favorite.
     */
    fun nearPointToPoint(it: NWNearPoint, resourceManager: StringResolver) =
        FullInfoPoint(
            point = NavPoint(
                id = it.id.requireNotNull("id").toInt(),
                name = it.name.requireNotNull("name"),
                house = it.house.let { house ->
                    if (house.isNullOrBlank()) null else it.house
                },
                type = null,
                subType = PlaceMapper.resolveObjectKind(null, resourceManager),
                addressType = MetatypeMapper.fromMetatype(it.metatype.requireNotNull("metatype").toInt()),
                address = null,
            ),
            enter = null,
            isFavorite = false
        )

    /**
     * The street goes into name only when a house number is present too. A street without a number
     * yields an empty name and a null house.
     */
    fun addressToPoint(it: Address, coordinates: LatLngWrapper) = FullInfoPoint(
        point = NavPoint(
            id = 0,
            name = if (it.subThoroughfare != null && it.thoroughfare != null) it.thoroughfare else "",
            house = it.subThoroughfare,
            type = "здание",
            subType = PlaceKind.OBJECT,
            addressType = AddressType.STREET,
            coordinates = coordinates,
            googlePlaceId = null,
            sourceInfo = NavPoint.SourceInfo.default,
        ),
        enter = null,
        isFavorite = false
    )

    fun toNWAddress(it: FullInfoPoint) = NWAddress(
        point = getGeoPoint(it),
        address = getDisplayAddress(it),
        entrance = it.enter
    )

    /**
     * Falls back to the point's name when no address is set.
     */
    private fun getDisplayAddress(it: FullInfoPoint) = it.point.address ?: it.point.name

    /**
     * Missing coordinates are sent as latitude 0.0 and longitude 0.0.
     */
    private fun getGeoPoint(it: FullInfoPoint): NWGeoPoint {
        return NWGeoPoint(
            it.point.coordinates?.latitude ?: 0.0,
            it.point.coordinates?.longitude ?: 0.0
        )
    }
}
