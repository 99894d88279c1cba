/*
 * Screen contract for a support list: it takes items as an ArrayList, shows an order's state, and
 * switches the loading, indicator and retry states.
 */
package com.redmadrobot.app.presentation.feedback

import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.model.history.HistoryOrder
import java.util.ArrayList

interface OrderHistoryView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun showItems(items: ArrayList<SupportItem>)
    fun showState(order: HistoryOrder)
    fun setLoading(isLoading: Boolean)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showRetry()
}
