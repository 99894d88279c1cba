/*
 * Screen contract for one order: it shows the order's history state, the order with its currency
 * and a title, confirms geoposition, and has paired show and hide calls for loading and retry.
 */
package com.redmadrobot.app.presentation.feedback

import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order

interface OrderTrackingView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun showState(order: HistoryOrder)

    fun showOrder(order: Order, currency: Currency)

    fun showTitle(title: String)

    fun onConfirmGeoposition()

    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun hideRetry()
}
