/*
 * Map side of the route editor. Each callback either appends an address to the shared order state
 * or sets route readiness, and then sends a step to the FlowListener. State changes come before
 * the step, so listeners see the updated state.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepNumbered
import com.redmadrobot.domain.trip.MapView2
import com.redmadrobot.domain.order.model.CreateOrderInteractor

class AddressStateInteractor(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor
) : MapView2 {

    override val isMapVisible get() = stateStore.state.addressTo.isEmpty()

    // UserInterface

    override fun showPoint(address: FullInfoPoint) {
        // Appends through addAddress instead of replacing the entry at an index.
        stateStore.addAddress(address)
        router.handleStep(StepError)
    }

    override fun highlightMarker(index: Int) {
        router.handleStep(StepNumbered(index))
    }

    override fun hideMap() {
        router.handleStep(StepCancel)
    }

    override fun showMap() {
        stateStore.setRouteReady(true)
        router.handleStep(StepError)
    }
}
