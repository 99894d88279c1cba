/*
 * One action to open order creation, which CreateOrderFlowImpl turns into a StepCancel step.
 */
package com.redmadrobot.domain.cards.contract

interface CreateOrderFlow {
    fun openCreateOrder()
}
