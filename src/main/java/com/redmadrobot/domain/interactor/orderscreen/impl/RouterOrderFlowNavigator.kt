/*
 * Implements OrderFlowNavigator by forwarding to a FlowListener.
 */
package com.redmadrobot.domain.interactor.orderscreen.impl

import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.interactor.orderscreen.OrderFlowNavigator

/**
 * Реализация навигатора в CreateOrder Flow через роутер.
 */
internal class RouterOrderFlowNavigator(
        private val router: FlowListener
) : OrderFlowNavigator {

    /**
     * Opening the screen sends StepCancel, the same step that the presenter's closeOrder sends.
     */
    override fun openScreen() {
        router.handleStep(StepCancel)
    }
}
