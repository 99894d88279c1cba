/*
 * Maps explorer search points into NavPoint places and FullInfoPoint search results. toPlace fills
 * the title, address line, subtitle and both type fields through helpers that switch on the point
 * type, and treats unknown types as streets. toSearchResult wraps that place as a non-favorite
 * result with no entrance.
 */
package com.redmadrobot.data.explorer.mapping

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.analytics.maps.address.AddressSource
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.search.NWExplorerPoint
import com.redmadrobot.data.entity.search.NWExplorerPointType

internal object ExplorerPointMapper {
  fun toPlace(source: NWExplorerPoint) = with(source) {
    NavPoint(
      id = id,
      name = resolveName(source),
      house = houseNumber,
      type = type.toString(),
      subType = PlaceKind.OBJECT,
      addressType = toAddressType(source),
      address = buildAddressLine(source),
      coordinates = coordinate.toGeoPoint(),
      cityName = city?.name,
      explorerPoint = NavPoint.ExplorerPoint(
        type = toPlaceKind(source),
        explorerAddress = resolveSubtitle(source)
      ),
      sourceInfo = NavPoint.SourceInfo(
        sourceId = id.toString(),
        source = AddressSource.EXPLORER
      )
    )
  }

  fun toSearchResult(source: NWExplorerPoint) =
    FullInfoPoint(
      point = toPlace(source),
      isFavorite = false,
      enter = null
    )

  /**
   * Both lat and lon must be present; a missing point or a missing value gives null coordinates.
   */
  private fun NWExplorerPoint.Point?.toGeoPoint(): LatLngWrapper? {
    val latitude = this?.lat
    val longitude = this?.lon

    return if (latitude != null && longitude != null) {
      LatLngWrapper(LatLng(latitude, longitude))
    } else {
      null
    }
  }

  /**
   * CITY falls to STREET here, while toPlaceKind keeps it as CITY.
   */
  private fun toAddressType(point: NWExplorerPoint): AddressType =
    when (point.type) {
      NWExplorerPointType.STREET -> AddressType.STREET
      NWExplorerPointType.ADDRESS -> AddressType.STREET
      NWExplorerPointType.PLACE -> AddressType.PLACE
      else -> AddressType.STREET
    }

  private fun toPlaceKind(point: NWExplorerPoint): NavPoint.PointType =
    when (point.type) {
      NWExplorerPointType.STREET -> NavPoint.PointType.STREET
      NWExplorerPointType.ADDRESS -> NavPoint.PointType.ADDRESS
      NWExplorerPointType.PLACE -> NavPoint.PointType.PLACE
      NWExplorerPointType.CITY -> NavPoint.PointType.CITY
      else -> NavPoint.PointType.STREET
    }

  /**
   * An address is titled by its street, falling back to the point name; null becomes an empty
   * string.
   */
  private fun resolveName(point: NWExplorerPoint): String =
    when (point.type) {
      NWExplorerPointType.ADDRESS -> point.street?.name ?: point.name
      else -> point.name
    }.orEmpty()

  /**
   * Gives "street, house", the bare street when house is null, or null without a street; e.g. Main
   * and 5 give "Main, 5".
   */
  private fun buildAddressLine(point: NWExplorerPoint): String? =
    point.street?.name?.let { street -> point.houseNumber?.let { "$street, $it" } ?: street }

  /**
   * An address shows its point name as subtitle, a place its street line, and other types an empty
   * string.
   */
  private fun resolveSubtitle(point: NWExplorerPoint): String =
    when (point.type) {
      NWExplorerPointType.ADDRESS -> point.name
      NWExplorerPointType.PLACE -> buildStreetLine(point)
      else -> null
    }.orEmpty()

  /**
   * A missing house gives null here, not the bare street as in buildAddressLine.
   */
  private fun buildStreetLine(point: NWExplorerPoint): String? =
    point.street?.name?.let { street ->
      point.houseNumber?.let { house -> "$street, $house" }
    }
}
