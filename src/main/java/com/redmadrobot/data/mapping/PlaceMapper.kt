/*
 * Converts place data from backend search results, saved places and the Google Places SDK into
 * NavPoint, and a FullInfoPoint into an order point. Each source has its own converter, and they
 * share helpers that turn type labels into AddressType, names into PlaceKind by substring match,
 * and latitude and longitude strings into coordinates. fromSavedPoint chains toTypeName and
 * fromTypeName, so a saved place's English type first becomes a Russian label and then an
 * AddressType.
 */
package com.redmadrobot.data.mapping

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.redmadrobot.analytics.maps.address.AddressSource
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.R
import com.redmadrobot.data.api.place.PlaceResponse
import com.redmadrobot.data.entity.order.NWOrderPoint
import com.redmadrobot.data.entity.search.NWPoint
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.StringResolver

object PlaceMapper {
    /**
     * A blank or null address becomes null, and subType is guessed from the type text. Coordinates
     * stay null unless both strings parse; see parseLatLng.
     */
    fun fromNWPoint(it: NWPoint, resourceManager: StringResolver) = NavPoint(
        id = it.id.requireNotNull("id").toInt(),
        name = it.name.requireNotNull("name"),
        house = it.house,
        type = it.type,
        subType = resolveObjectKind(it.type, resourceManager),
        addressType = MetatypeMapper.fromMetatype(it.metatype.requireNotNull("metatype").toInt()),
        address = it.address.let { address ->
            if (address.isNullOrBlank()) null else it.address
        },
        coordinates = parseLatLng(it.latitude, it.longitude),
    )

    /**
     * The saved place's address and point must be non-null, since each is dereferenced with !!.
     * The name falls back from buildingName to the first component's street, then to an empty
     * string. The house is the first component's number.
     */
    fun fromSavedPoint(
        it: PlaceResponse.Place2,
        resourceManager: StringResolver
    ): NavPoint {
        // For example, type "building" gives the label "здание" here, and fromTypeName turns that
        // into STREET. An unknown type gives "" and so PLACE.
        val typeName = toTypeName(it.type)
        // subType is resolved from the caption, which also serves as the address. The id stays 0,
        // and the saved id goes into sourceInfo.
        return NavPoint(
            id = 0,
            name = (it
                .address!!
                .buildingName
                ?: it.address!!.components?.firstOrNull()?.street)
                .orEmpty(),
            house = it
                .address!!
                .components
                ?.firstOrNull()?.number,
            type = typeName,
            subType = resolveObjectKind(it.caption, resourceManager),
            addressType = fromTypeName(typeName),
            address = it.caption,
            coordinates = LatLngWrapper(LatLng(it.point!!.lat, it.point!!.lon)),
            sourceInfo = NavPoint.SourceInfo(it.id, AddressSource.TWO_GIS)
        )
    }

    fun fromPlace(place: Place): NavPoint {
        // This local name holds the house part, not the place name. It is the first component's
        // name when the first place type is STREET_ADDRESS, and empty otherwise. types must be
        // non-null and non-empty.
        val name = if (place.types!![0] == Place.Type.STREET_ADDRESS) {
            place.addressComponents!!.asList()[0].name
        } else {
            ""
        }

        // A missing latLng leaves coordinates null. The NavPoint name is the route component's
        // name, falling back to place.name, which must then be non-null.
        return place.latLng?.let { LatLng(it.latitude, it.longitude) }
            .let { latLng ->
                if (latLng != null) LatLngWrapper(latLng) else null
            }.let { coordinates ->
                (place.addressComponents?.asList()
                    ?.find {
                        it.types.contains("route")
                    }?.name ?: place.name!!).let { address ->
                    NavPoint(
                        id = 0,
                        name = address,
                        house = name,
                        type = placeTypeToName(place.types!![0]),
                        subType = PlaceKind.OBJECT,
                        addressType = AddressType.STREET,
                        address = place.address,
                        coordinates = coordinates,
                        googlePlaceId = place.id,
                        sourceInfo = NavPoint.SourceInfo.default,
                    )
                }
            }
    }

    fun fromPredictions(source: List<AutocompletePrediction>): List<NavPoint> =
        source.map {
            // getFullText(null) returns the text without style spans, and that same text fills
            // both name and address. Coordinates stay null because predictions carry none, and
            // placeTypes needs at least one entry.
            val address = it.getFullText(null).toString()
            NavPoint(
                id = 0,
                name = address,
                house = "",
                type = placeTypeToName(it.placeTypes[0]),
                subType = PlaceKind.OBJECT,
                addressType = AddressType.STREET,
                address = address,
                coordinates = null,
                googlePlaceId = it.placeId
            )
        }

    /**
     * Only the street and building labels map to STREET. Everything else is PLACE, including the
     * empty label that toTypeName returns for unknown types.
     */
    fun fromTypeName(type: String) = when (type) {
        "станция" -> AddressType.PLACE
        "организация" -> AddressType.PLACE
        "улица" -> AddressType.STREET
        "здание" -> AddressType.STREET
        else -> AddressType.PLACE
    }

    /**
     * Unknown or null types map to an empty string.
     */
    fun toTypeName(type: String?) = when (type) {
        "station" -> "станция"
        "building" -> "здание"
        "branch" -> "организация"
        "street" -> "улица"
        else -> ""
    }

    /**
     * Gives the same labels as toTypeName for routes and street addresses, so fromTypeName treats
     * both as STREET.
     */
    private fun placeTypeToName(type: Place.Type): String = when (type) {
        Place.Type.ROUTE -> "улица"
        Place.Type.STREET_ADDRESS -> "здание"
        else -> ""
    }

    /**
     * objectId is the point's id as text, so points built with id 0 send "0".
     */
    fun toOrderPoint(source: FullInfoPoint) = NWOrderPoint(
        house = source.point.house,
        objectId = source.point.id.toString(),
        enter = source.enter,
    )

    /**
     * Checks the resolved airport label before the train station label, case-insensitively and as
     * a substring, so a name containing both is AIRPORT. A null name or no match gives OBJECT.
     */
    fun resolveObjectKind(name: String?, resourceManager: StringResolver) = name?.let {
        when {
            it.contains(resourceManager.getString(R.string.airport_point_type), ignoreCase = true) -> PlaceKind.AIRPORT
            it.contains(resourceManager.getString(R.string.train_station_point_type), ignoreCase = true) -> PlaceKind.TRAIN_STATION
            else -> PlaceKind.OBJECT
        }
    } ?: PlaceKind.OBJECT

    /**
     * Does the same check as resolveObjectKind, but against fixed strings instead of string
     * resources.
     */
    fun resolveObjectKindByName(string: String?) = string?.let {
        when {
            it.contains("аэропорт", ignoreCase = true) -> PlaceKind.AIRPORT
            it.contains("вокзал", ignoreCase = true) -> PlaceKind.TRAIN_STATION
            else -> PlaceKind.OBJECT
        }
    } ?: PlaceKind.OBJECT

    private fun parseLatLng(lat: String?, lon: String?) = if (lat != null && lon != null)
        try {
            LatLngWrapper(
                LatLng(
                    lat.toDouble(),
                    lon.toDouble()
                )
            )
        } catch (ex: Exception) {
            null
        } else null
}
