/*
 * Computes one Route for a list of LatLng points within a given city configuration and emits it
 * once.
 */
package com.redmadrobot.domain.map.path

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.analytics.maps.route.Route
import io.reactivex.Single

interface PathRepository {
    fun calculatePath(
        cityConfig: CityConfig,
        points: List<LatLng>
    ): Single<Route>
}
