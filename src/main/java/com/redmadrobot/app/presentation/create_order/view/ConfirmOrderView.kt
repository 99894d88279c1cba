/*
 * View contract for the cost-loading confirm screen, adding tariff cost delivery to OrderView2.
 * ConfirmOrderPresenter passes four arguments, which leaves isError false.
 */
package com.redmadrobot.app.presentation.create_order.view

import com.redmadrobot.app.presentation.base_order.view.OrderView2
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.CostEstimate
import org.joda.time.DateTime

interface ConfirmOrderView : OrderView2 {
    /**
     * Passes the received tariff costs to the view
     * */
    fun setTarrifOrderCostReceivedStatus(
        costs: List<CostEstimate>?,
        currency: Currency?,
        time: DateTime?,
        isPreOrder: Boolean = false,
        isError: Boolean = false
    )
}
