/*
 * Declares what the trip-problem screen uses: a stream of the selected HistoryOrder, order details
 * by id, the current Currency2 value and two analytics tracking calls.
 */
package com.redmadrobot.domain.help

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.geo.Currency2
import io.reactivex.Observable
import io.reactivex.Single

interface TripProblemInteractor {
    fun observeSelectedOrder(): Observable<HistoryOrder>

    fun getHelpOrderDetails(id: String): Single<Order>

    fun getUserSession(): Currency2

    fun trackOrderProblem(orderId: String)

    fun trackScreenShown()
}
