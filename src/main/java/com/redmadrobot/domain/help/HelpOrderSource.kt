/*
 * Declares lookups for help screens: the current Currency2 value, order details and history orders
 * fetched by id, and storing a HistoryOrder.
 */
package com.redmadrobot.domain.help

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.geo.Currency2
import io.reactivex.Single

interface HelpOrderSource {

    fun getUserSession(): Currency2

    fun getHelpOrderDetails(id: String): Single<Order>

    fun storeOrder(order: HistoryOrder)

    fun getHistoryOrder(id: String): Single<HistoryOrder>

}
