/*
 * Maps favorite records from the network layer into app models. toFavorite builds a named point
 * whose place comes from PlaceMapper and carries the favorite's house value. toAddress and
 * toAddresses build Address2 values with a normalized address type. Every function is stateless,
 * and the string resolver is only passed on to PlaceMapper.
 */
package com.redmadrobot.data.mapper.favorites

import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.favorites.NWFavorite
import com.redmadrobot.data.entity.favorites.NWFavoriteAddress
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.StringResolver
import java.util.Locale

object FavoriteMapper {

    fun toFavorite(source: NWFavorite, resourceManager: StringResolver): NamedPoint {
        val place = toRoutePlace(source, resourceManager)
        // The point wraps the favorite's enter value and the mapped place, with the flag set to
        // true.
        return NamedPoint(
                id = source.id.requireNotNull("id").toInt(),
                name = source.name.requireNotNull("name"),
                point = FullInfoPoint(source.enter, place, true)
        )
    }

    private fun toRoutePlace(favorite: NWFavorite, resourceManager: StringResolver): NavPoint {
        val place = PlaceMapper.fromNWPoint(it = favorite.point.requireNotNull("point"), resourceManager = resourceManager)
        // copy keeps everything PlaceMapper produced and overrides only house, replacing it with
        // favorite.house even when PlaceMapper filled it.
        return place.copy(house = favorite.house)
    }

    fun toAddresses(source: List<NWFavoriteAddress>) =
            source.map(FavoriteMapper::toAddress)

    fun toAddress(
            source: NWFavoriteAddress
    ): Address2 {
        with(source) {
            // title comes from description, a missing entrance becomes an empty string, apartment
            // is always null, and the coordinates are copied from point.lat and point.lon.
            return Address2(
                    title = description,
                    regionId = regionId,
                    addressId = addressId,
                    addressText = addressText,
                    addressType = toAddressType(addressType),
                    entrance = entrance.orEmpty(),
                    apartment = null,
                    comment = comment,
                    point = Address2.Point2(latitude = point.lat, longitude = point.lon)
            )
        }
    }

    private fun toAddressType(value: String?): Address2.AddressType {
        // Lowercasing lets "Home" or "WORK" match, and null or any unrecognised value such as
        // "gym" ends as USUAL.
        return when (value?.toLowerCase(Locale.getDefault())) {
            null -> Address2.AddressType.USUAL
            "home" -> Address2.AddressType.HOME
            "work" -> Address2.AddressType.WORK
            else -> Address2.AddressType.USUAL
        }
    }
}
