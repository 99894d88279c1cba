/*
 * Contract for the order search screen: city data as properties, place search and visit counts as
 * RxJava Singles, route edits and flow steps, and analytics hooks for categories and map moves.
 * cityLabel and currentCityCenter are nullable, so callers must handle a missing value.
 */
package com.redmadrobot.domain.order2

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.Currency2
import com.redmadrobot.geo.Service
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.order.TripInfo
import io.reactivex.Single

interface OrderSearchInteractor {
    val suggestions: List<Service>?

    fun openOrderCreation()
    fun openAddressDetails(point: FullInfoPoint?, eventData: TripInfo)
    fun confirmAddress(address: FullInfoPoint, source: AddressSource?, eventData: TripInfo)
    fun trackCategorySelected(category: String)
    fun trackCategoryDismissed(category: String)
    fun trackCategoryTapped(category: String)
    fun trackCategoryClosed(category: String)

    val cityLabel: String?
    val cityDetails: Currency2

    fun searchPoints(latitude: String, longitude: String): Single<List<FullInfoPoint>>

    /**
     * point may be null; toPoint is required.
     */
    fun replaceRoutePoint(point: FullInfoPoint?, toPoint: FullInfoPoint)

    val referralUrl: String

    fun getEtaForPosition(position: LatLng): Single<Int>

    val currentCityCenter: LatLng?

    fun trackMapMoved(
        latitude: Double,
        longitude: Double
    )
}
