/*
 * Builds a Route from network coordinates: client becomes the start, driver the end, and each
 * entry of points a waypoint; an absent client, driver or points list stays null.
 */
package com.redmadrobot.data.coordinates

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.taxi.location.Route
import com.redmadrobot.data.entity.coordinates.NWCoordinates
import com.redmadrobot.data.util.requireNotNull

internal object CoordinatesMapper {
  fun toRoute(source: NWCoordinates) =
    Route(
      start = source.client.toOptionalGeoPoint(),
      end = source.driver.toOptionalGeoPoint(),
      waypoints = source.points?.map { it.toGeoPoint() }
    )

  private fun List<String>.toGeoPoint(): LatLngWrapper {
    // Index 0 is latitude and index 1 longitude; a short list or non-numeric text passes null to
    // requireNotNull.
    val latitude = getOrNull(0)?.toDoubleOrNull().requireNotNull("lat")
    val longitude = getOrNull(1)?.toDoubleOrNull().requireNotNull("lng")

    return LatLngWrapper(LatLng(latitude, longitude))
  }

  private fun List<String>?.toOptionalGeoPoint(): LatLngWrapper? =
    this?.toGeoPoint()
}
