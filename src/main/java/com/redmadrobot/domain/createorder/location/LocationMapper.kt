/*
 * Contract for converting an Android Location into a map LatLng.
 */
package com.redmadrobot.domain.createorder.location

import android.location.Location
import com.google.android.gms.maps.model.LatLng

interface LocationMapper {
  fun toLatLng(location: Location): LatLng
}
