/*
 * Connects a point view to the order state and the step flow: a selected point is written into the
 * shared state and followed by a flagged step, while the start and end of loading become pause and
 * cancel steps.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.createorder.addresssearch.step.StepPause
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.trip.PointView
import com.redmadrobot.model.point.FullInfoPoint

class AddressPresenter(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor
) : PointView {

    override fun showPoint(address: FullInfoPoint) {
        stateStore.setPoint(address)
        // The taximeter flag is read from the tariff after setPoint has run; with no tariff it is
        // false.
        router.handleStep(StepFlagged(stateStore.state.tariff?.taximeter ?: false))
    }

    override fun showLoading() {
        router.handleStep(StepPause)
    }

    override fun hideLoading() {
        router.handleStep(StepCancel)
    }
}
