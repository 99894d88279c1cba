package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

/**
 * Adds only setKeyBoardFocus on top of OrderHistoryView.
 */
interface SearchView : OrderHistoryView {

    fun setKeyBoardFocus()
}
