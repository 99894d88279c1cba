/*
 * List screen contract that takes support items, shows an order's state, toggles loading and
 * receives the current page number.
 */
package com.redmadrobot.app.presentation.feedback

import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.model.history.HistoryOrder

interface OrderListView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun showItems(items: List<SupportItem>)

    fun showState(order: HistoryOrder)

    fun setLoading(loading: Boolean)

    fun setPage(page: Int)
}
