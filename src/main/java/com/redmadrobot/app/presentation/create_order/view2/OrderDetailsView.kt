package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView
import com.redmadrobot.model.point.FullInfoPoint

interface OrderDetailsView : OrderHistoryView {

    /**
     * The first and last points are set and shown or hidden independently.
     */
    fun setFromPoint(fullInfoPoint: FullInfoPoint)

    fun setToPoint(fullInfoPoint: FullInfoPoint)

    fun setByTimeAvailable(isVisible: Boolean)

    fun setInputState(isVisible: Boolean)

    fun setHeaderState()

    fun hideKeyboard()
}
