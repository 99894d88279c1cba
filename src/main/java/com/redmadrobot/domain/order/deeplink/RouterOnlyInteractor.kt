/*
 * Forwards refresh to the FlowListener as StepCancel and touches no state or analytics.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.trip.RefreshView

class RouterOnlyInteractor(
    private val router: FlowListener
) : RefreshView {
    override fun refresh() = router.handleStep(StepCancel)
}
