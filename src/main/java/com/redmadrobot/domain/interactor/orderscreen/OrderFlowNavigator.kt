/*
 * Contract for opening the order flow screen with one no-argument call.
 */
package com.redmadrobot.domain.interactor.orderscreen

interface OrderFlowNavigator {
    fun openScreen()
}
