/*
 * History view that can also toggle by-time availability, show its confirmation dialog and hide
 * the keyboard.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

interface PickupStepView : OrderHistoryView {

    fun setByTimeAvailable(isPickupLoading: Boolean)

    fun showConfirmByTimeDialog()

    fun hideKeyboard()
}
