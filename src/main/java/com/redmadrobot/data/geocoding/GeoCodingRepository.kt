/*
 * Turns address queries into coordinates and looks up a search radius around the current order's
 * center, both through the geocoding API.
 */
package com.redmadrobot.data.geocoding

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.data.api.ProfileApiProvider
import com.redmadrobot.data.factories.GeoSearchService
import com.redmadrobot.data.mapper.route.RouteMapper
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.repository.geocoding.GeocodingService
import io.reactivex.Single

class GeoCodingRepository(
    private val geoCodingApi: ProfileApiProvider<GeoSearchService>,
    private val cityHolder: MapController
    ) : GeocodingService {

    /**
     * Unwraps result, items, the first item's geometry and its selection in turn, then parses the
     * selection into a LatLng. An empty items list makes first() throw, which ends the Single with
     * that error.
     */
    override fun geocodeAddress(query: String, searchRadius: Int?): Single<LatLng> {
        return geoCodingApi.provide()
            .getGeoCodeBuilding(query, searchRadius)
            .map { it.result.requireNotNull("result") }
            .map { it.items.requireNotNull("items") }
            .map { it.first() }
            .map { it.geometry.requireNotNull("code") }
            .map { RouteMapper.parseLatLng(it.selection.requireNotNull("coordinates")) }
    }

    /**
     * The radius is the last returned item's id, or 0 when any link in the chain is null or no
     * items come back.
     */
    override fun getSearchRadius(): Single<Int> {
        val latLng = cityHolder.getCurrentOrder().center
        // Coordinates are sent as "longitude,latitude"
        return geoCodingApi.provide()
            .getRegion(latLon = "${latLng.longitude},${latLng.latitude}")
            .map { it.result?.items?.lastOrNull()?.id?.toInt() ?: 0 }
    }
}
