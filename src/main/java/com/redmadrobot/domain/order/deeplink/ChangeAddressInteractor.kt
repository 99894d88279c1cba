/*
 * Turns point selection into flow steps. Selecting a point appends the address to the order state
 * and then sends StepError, while clearing the selection only sends StepCancel and leaves state
 * untouched.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.trip.PointSelectionView
import com.redmadrobot.domain.order.model.CreateOrderInteractor

class ChangeAddressInteractor(
    private val stateStore: CreateOrderInteractor,
    private val router: FlowListener
) : PointSelectionView {

    override fun clearSelection() {
        router.handleStep(StepCancel)
    }

    override fun selectPoint(address: FullInfoPoint) {
        stateStore.addAddress(address)
        router.handleStep(StepError)
    }
}
