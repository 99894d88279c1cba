package com.redmadrobot.app.presentation.search2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

/**
 * Adds loading state and dismiss2 on top of OrderHistoryView.
 */
interface BaseErrorDialogView : OrderHistoryView {

    fun setLoading(isLoading: Boolean)

    fun dismiss2()
}
