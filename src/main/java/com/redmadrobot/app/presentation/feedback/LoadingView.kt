/*
 * Screen contract that shows a history order's state, toggles visibility, refresh and loading,
 * sets a count, and confirms geoposition.
 */
package com.redmadrobot.app.presentation.feedback

import com.redmadrobot.model.history.HistoryOrder

interface LoadingView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun showState(order: HistoryOrder)
    fun setVisible(visible: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun setCount(count: Int)
    fun onConfirmGeoposition()
    fun showLoading()
}
