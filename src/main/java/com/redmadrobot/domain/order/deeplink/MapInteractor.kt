/*
 * Links map markers to the destination list in the order state. Markers are written by index and
 * read back as LatLng, and clearing markers only sends StepCancel.
 */
package com.redmadrobot.domain.order.deeplink

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.trip.PointMapView
import com.redmadrobot.domain.order.model.CreateOrderInteractor

class MapInteractor(
    private val stateStore: CreateOrderInteractor,
    private val router: FlowListener
) : PointMapView {

    // UserInterface
    override fun clearMarkers() = router.handleStep(StepCancel)

    override fun addMarker(address: FullInfoPoint, index: Int) {
        stateStore.replaceAddress(address, index)
        router.handleStep(StepError)
    }

    /**
     * Returns null when index is outside addressTo (for example, index 2 with two entries, or a
     * negative index) or when the point or its coordinates are null.
     */
    override fun getMarkerPosition(index: Int): LatLng? =
        stateStore.state.addressTo.getOrNull(index)?.point?.coordinates?.toLatLng()
}
