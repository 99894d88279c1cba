/*
 * History view that can also toggle by-time availability and show its confirmation dialog.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

interface OrderCostView : OrderHistoryView {

    fun setByTimeAvailable(isCostLoading: Boolean)

    fun showConfirmByTimeDialog()
}
