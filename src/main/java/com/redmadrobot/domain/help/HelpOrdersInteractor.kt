/*
 * Declares what the help screen needs: loading order history, fetching order details by id,
 * storing and observing a HistoryOrder, recording a selected id, analytics tracking calls and a
 * teardown hook.
 */
package com.redmadrobot.domain.help

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.geo.Currency2
import io.reactivex.Observable
import io.reactivex.Single

interface HelpOrdersInteractor {

    fun getOrderHistory(): Single<List<HistoryOrder>>

    /**
     * Both orderId and index are nullable, so an event can be tracked without them, with withOrder
     * passed alongside.
     */
    fun trackOrderEvent(orderId: String?, withOrder: Boolean, index: Int?)

    fun trackOrderOpened(orderId: String)

    fun trackHelpScreenShown()

    fun getHelpOrderDetails(id: String): Single<Order>

    fun observeSelectedOrder(): Observable<HistoryOrder>

    fun saveOrder(order: HistoryOrder)

    fun selectOrder(orderId: String)

    fun getUserSession(): Currency2

    fun getSessionId(): String

    fun onDestroy()

}
