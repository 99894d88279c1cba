/*
 * Adapts a place repository, a map controller and an analytics tracker to the MapView2 contract.
 * Place lookups go straight to the repository. The current location is read from the controller's
 * current order, and camera requests are only reported to analytics with that order's region id.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.places.PlaceRepository
import io.reactivex.Single

class AddressSearchService(private val searchRepository: PlaceRepository,
                           private val cityHolder: MapController,
                           private val analyticsEventSender: AnalyticsTracker
) : MapView2 {

    /**
     * The coordinate strings are passed on unchanged, and the returned Single comes straight from
     * the repository.
     */
    override fun findPlaces(latitude: String, longitude: String): Single<List<FullInfoPoint>> {
        return searchRepository.searchPlaces(latitude, longitude)
    }

    /**
     * The value is null whenever the controller's isLoading is false; only while it is true is the
     * current order's center returned.
     */
    override val currentLocation: LatLng?
        get() = if (!cityHolder.isLoading) null else cityHolder.currentOrder.center

    /**
     * Nothing is moved here: the coordinates are sent to analytics together with the region id of
     * the controller's current order.
     */
    override fun moveCameraTo(latitude: Double, longitude: Double) {
        analyticsEventSender.trackErrorAddress(cityHolder.currentOrder.regionId, latitude, longitude)
    }

}
