/*
 * View contract for order details built on OrderHistoryView. It receives from and to points in
 * separate calls, toggles input visibility and by-time availability, hides the keyboard and
 * updates its header state.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView
import com.redmadrobot.model.point.FullInfoPoint

interface OrderDetailsView : OrderHistoryView {

    /**
     * The from and to points are set independently.
     */
    fun setFromPoint(fullInfoPoint: FullInfoPoint)

    fun setToPoint(fullInfoPoint: FullInfoPoint)

    fun setInputState(isVisible: Boolean)

    fun setByTimeAvailable(isVisible: Boolean)

    fun hideKeyboard()

    fun setHeaderState()
}
