/*
 * Maps a Location to a LatLng by delegating entirely to the injected MapController, adding no
 * conversion of its own.
 */
package com.redmadrobot.domain.createorder.location.impl

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.location.LocationMapper

class LocationMapperImpl(private val cityHolder: MapController) : LocationMapper {
  override fun toLatLng(location: Location): LatLng = cityHolder.toLatLng(location)
}
