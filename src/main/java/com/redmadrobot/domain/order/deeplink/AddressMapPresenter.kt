/*
 * Connects a location view to the shared order state and the step flow: the origin coordinates are
 * read from the state, a chosen point is stored and then reported as a flagged step, and hiding
 * the location cancels the step.
 */
package com.redmadrobot.domain.order.deeplink

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.trip.LocationView
import com.redmadrobot.model.point.FullInfoPoint

class AddressMapPresenter(
    private val stateStore: CreateOrderInteractor,
    private val router: FlowListener
) : LocationView {

    override fun getLocation(): LatLng? {
        // Any missing link in the chain (no origin address, no point, no coordinates) yields null.
        return stateStore.state.addressFrom?.point?.coordinates?.toLatLng()
    }

    override fun showPoint(address: FullInfoPoint) {
        stateStore.setPoint(address)
        // The point is stored before the step is raised, so the taximeter flag is read after
        // setPoint and anything handling the step sees the new point; with no tariff the flag is
        // false.
        router.handleStep(StepFlagged(stateStore.state.tariff?.taximeter ?: false))
    }

    override fun hideLocation() {
        router.handleStep(StepCancel)
    }
}
