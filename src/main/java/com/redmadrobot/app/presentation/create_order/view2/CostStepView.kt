package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

/**
 * Adds only clearCost on top of OrderHistoryView.
 */
interface CostStepView : OrderHistoryView {

    fun clearCost()
}
