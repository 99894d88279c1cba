/*
 * Opens order creation by handing the StepCancel step to the FlowListener; what that step does is
 * up to the listener.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.CreateOrderFlow
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel

class CreateOrderFlowImpl(private val createOrderRouter: FlowListener) : CreateOrderFlow {

    override fun openCreateOrder() {
        createOrderRouter.handleStep(StepCancel)
    }
}
