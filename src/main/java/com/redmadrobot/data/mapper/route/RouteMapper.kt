/*
 * Turns place-search results into route points. Venue lists become FullInfoPoint entries, all
 * placed at one coordinate given by the caller. A single search item becomes a NavPoint placed at
 * coordinates parsed from its geometry text. Both paths get type and metatype through PlaceMapper,
 * and both tag the point with the item id and the TWO_GIS source.
 */
package com.redmadrobot.data.mapper.route

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.analytics.maps.address.AddressSource
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.response.route.SearchResponse
import com.redmadrobot.data.api.place.VenueResponse
import com.redmadrobot.data.util.requireNotNull

object RouteMapper {


    fun toRoutePoints(source: VenueResponse, latitude: String, longitude: String): List<FullInfoPoint> =
        source.result?.items?.map { FullInfoPoint("", toRoutePoint(it, latitude, longitude), false) } ?: listOf()

    // Expects "POINT(<longitude> <latitude>)"
    fun parseLatLng(coordinatesString: String): LatLng {
        // Example: "POINT(37.6 55.7)" is stripped to "37.6 55.7" and split to ["37.6", "55.7"].
        // LatLng takes latitude first, so index 1 is passed first. Fewer than two parts throws an
        // index exception, and non-numeric text throws NumberFormatException.
        val split = coordinatesString.replace("POINT(", "").replace(")", "").split(" ")
        return LatLng(split[1].toDouble(), split[0].toDouble())
    }

    private fun toRoutePoint(venue: VenueResponse.Venue, latitude: String, longitude: String): NavPoint {
        // last() throws on an empty component list, while a null address or null component list
        // leaves component null.
        val component = venue.address?.components?.last()
        val type = PlaceMapper.toTypeName(venue.type)
        val metatype = PlaceMapper.fromTypeName(type)
        // The street falls back to the venue name and the number to an empty string, and the
        // caller's coordinate strings must parse as doubles.
        return NavPoint(
                0,
                component?.street ?: venue.name.orEmpty(),
                component?.number ?: "",
                type,
                PlaceKind.OBJECT,
                metatype,
                venue.name,
                LatLngWrapper(LatLng(latitude.toDouble(), longitude.toDouble())),
                sourceInfo = NavPoint.SourceInfo(venue.id, AddressSource.TWO_GIS)
        )
    }

    fun toRoute(source: SearchResponse.SearchItem): NavPoint {
        val component = source.address?.components?.last()
        val type = PlaceMapper.toTypeName(source.type)
        val metatype = PlaceMapper.fromTypeName(type)
        // The selection text is required here and must follow the POINT(lon lat) form that
        // parseLatLng expects.
        val coordinates = parseLatLng(source.geometry?.selection.requireNotNull("coordinates"))
        // Unlike toRoutePoint, the street slot takes the item's name rather than the address
        // component's street.
        return NavPoint(
                0,
                source.name.orEmpty(),
                component?.number ?: "",
                type,
                PlaceKind.OBJECT,
                metatype,
                source.name.orEmpty(),
                LatLngWrapper(coordinates),
                sourceInfo = NavPoint.SourceInfo(source.id, AddressSource.TWO_GIS)
        )
    }
}
