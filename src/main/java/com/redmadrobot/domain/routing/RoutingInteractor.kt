/*
 * Contract for the route screen: city center, visit counts and geocoding as RxJava Singles, route
 * building from chosen points, and analytics reports for point selection, missing routes and
 * screen display.
 */
package com.redmadrobot.domain.routing

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.analytics.maps.route.Route as Routing
import com.redmadrobot.domain.di.GeoErrorType
import io.reactivex.Single

interface RoutingInteractor {
    val cityCenter: LatLng

    fun getEta(position: LatLng): Single<Int>

    fun searchPointByQuery(query: String, pointSubType: PlaceKind): Single<LatLng>

    fun calculateRoute(points: List<FullInfoPoint>): Single<Routing>

    fun notifyPointSelected(point: FullInfoPoint, isChanged: Boolean)

    fun reportNoRoute(noRouteType: GeoErrorType)

    fun reportRouteScreenShown()

}
