/*
 * Turns route editor callbacks into changes on the shared CreateOrderInteractor state and into
 * step objects for the FlowListener. Each method that changes state does so before it sends the
 * step, so whatever reacts to the step already sees the update.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepNumbered
import com.redmadrobot.domain.trip.RouteEditorView
import com.redmadrobot.domain.order.model.CreateOrderInteractor

class AddressIndexInteractor(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor
) : RouteEditorView {

    /**
     * True only while state.addressTo is empty; a single stored destination makes it false.
     */
    override fun isRouteVisible() = stateStore.state.addressTo.isEmpty()

    // UserInterface

    override fun insertPoint(address: FullInfoPoint, index: Int) {
        // Overwrites the entry at index rather than appending; AddressStateInteractor.showPoint
        // calls addAddress instead.
        stateStore.replaceAddress(address, index)
        router.handleStep(StepError)
    }

    override fun highlightStep(index: Int) {
        router.handleStep(StepNumbered(index))
    }

    override fun hideRoute() {
        router.handleStep(StepCancel)
    }

    override fun showRoute() {
        stateStore.setRouteReady(true)
        router.handleStep(StepError)
    }
}
