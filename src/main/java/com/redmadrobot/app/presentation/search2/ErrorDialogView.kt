package com.redmadrobot.app.presentation.search2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

/**
 * Adds by-time availability and its confirm dialog on top of OrderHistoryView.
 */
interface ErrorDialogView : OrderHistoryView {

    fun setByTimeAvailable(isLoading: Boolean)

    fun showConfirmByTimeDialog()
}
