/*
 * Backs the route screen by joining the geocoding, path and visit repositories with analytics. The
 * order id and center are read from MapController.currentOrder on each call. Requests return
 * RxJava Singles; searchPointByQuery chains two of them, fetching a search radius first and
 * feeding it into geocoding as the region id.
 */
package com.redmadrobot.domain.routing.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.analytics.maps.route.Route as Routing
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.routing.RoutingInteractor
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.GeoErrorType
import com.redmadrobot.domain.repository.geocoding.GeocodingService
import com.redmadrobot.domain.map.path.PathRepository
import com.redmadrobot.domain.repository.visits.VisitRepository
import io.reactivex.Single

internal class RoutingInteractorImpl(
        private val geoCodingRepository: GeocodingService,
        private val routingRepository: PathRepository,
        private val etaRepository: VisitRepository,
        private val cityHolder: MapController,
        private val analyticsEventSender: AnalyticsTracker
) : RoutingInteractor {
    /**
     * Read on each access with no loading check, unlike
     * OrderSearchInteractorImpl.currentCityCenter.
     */
    override val cityCenter: LatLng
        get() = cityHolder.currentOrder.center

    override fun getEta(position: LatLng): Single<Int> {
        return etaRepository
                .countVisits(
                        cityHolder.currentOrder.id,
                        position.latitude.toFloat(), position.longitude.toFloat()
                )
    }

    /**
     * The number emitted by getSearchRadius becomes the region id of the geocoding call, so
     * geocoding waits for that first Single.
     */
    override fun searchPointByQuery(query: String, pointSubType: PlaceKind): Single<LatLng> {
        return geoCodingRepository
                .getSearchRadius()
                .flatMap {
                    // A region id of 0 is passed on as no region
                    val regionId: Int? = it.nullIfZero()
                    geoCodingRepository.geocodeAddress(query, regionId)
                }

    }

    /**
     * Only one or two points reach the repository. Zero points or more than two give an empty
     * route of length 0L at once; for example, three points return Routing(emptyList(), 0L)
     * without any path request.
     */
    override fun calculateRoute(points: List<FullInfoPoint>): Single<Routing> {
        return when {
            points.isEmpty() || points.size > 2 -> Single.just(Routing(emptyList(), 0L))
            else -> {
                // Points without coordinates are dropped. So two points where one lacks
                // coordinates send a single LatLng to calculatePath.
                val latLngs = points
                        .mapNotNull { it.point.coordinates?.toLatLng() }
                routingRepository.calculatePath(cityHolder.currentOrder, latLngs)
            }
        }
    }

    /**
     * isChanged and the point's subType go out with the current order id.
     */
    override fun notifyPointSelected(point: FullInfoPoint, isChanged: Boolean) {
        analyticsEventSender.trackGeocoding(
                cityHolder.currentOrder.id,
                isChanged,
                point.point.subType
        )
    }

    override fun reportNoRoute(noRouteType: GeoErrorType) {
        analyticsEventSender.trackRouteCreatedFault(cityHolder.currentOrder.id, noRouteType)
    }

    override fun reportRouteScreenShown() {
        analyticsEventSender.trackRouteCreatedSuccess(cityHolder.currentOrder.id)
    }

    /**
     * Maps 0 to null and leaves every other value as it is; for example, 7 stays 7.
     */
    private fun Int.nullIfZero() = if (this != 0) this else null

    companion object
}
